/*
 * Stand-in for the GeneralSDK ad-control service, which no registry here serves: it calls no
 * server, launches the app's own screen through an ACTION_VIEW intent on "<scheme>://" and always
 * shows ads, as for a user who has not paid.
 */
package com.generalflow.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GeneralSDK {
    private static final GeneralSDK instance = new GeneralSDK();
    private String scheme;

    public static GeneralSDK initialize() {
        return instance;
    }

    public static GeneralSDK getInstance() {
        return instance;
    }

    public GeneralSDK with(Context context) {
        return this;
    }

    public GeneralSDK setApplication(Application application) {
        return this;
    }

    public GeneralSDK setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public GeneralSDK setEndPoint(String endPoint) {
        return this;
    }

    public GeneralSDK withFCMNotification(String notificationToken) {
        return this;
    }

    public void launch(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://")));
        activity.finish();
    }

    public boolean shouldShowAds() {
        return true;
    }
}
