/*
 * Static helpers: a connectivity check run before loading, and a reader that turns a bundled asset
 * file into a JSONObject.
 */
package com.briberio.evomygames;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // False when the service is missing or there is no active network; true when that network
        // is connected or connecting.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public static JSONObject loadJSONFromAsset(Context context, String jsonFileName) {
        try {
            InputStream is = context.getAssets().open(jsonFileName);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            byte[] buffer = new byte[8192];

            int n;
            // Copies 8192-byte chunks until read returns -1, so an asset of any length is read
            // whole.
            while ((n = is.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }

            is.close();

            String json = bytes.toString("UTF-8");
            // The decoded text must be a single JSON object, or parsing throws.
            JSONObject jsonObject = new JSONObject(json);
            Logcat.e("tag", "json:" + jsonObject.toString());
            return jsonObject;

        } catch (Exception ex) {
            ex.printStackTrace();
            Logcat.e("tag", "loadJSONFromAsset:" + ex.toString());
            // Any failure, such as a missing asset or malformed JSON, yields null, which callers
            // must check.
            return null;
        }
    }
}
