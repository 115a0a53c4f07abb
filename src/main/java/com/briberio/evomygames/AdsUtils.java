/*
 * Wraps the Unity Ads calls the app makes: a connectivity check, a full-screen video show, and a
 * banner that is added to a layout once it loads. Both ad paths need an active network and then a
 * true result from GeneralSDK.getInstance().shouldShowAds(). If either check fails, nothing is
 * shown or loaded. The placement ids are static fields shared by both paths. Unity Ads must
 * already be initialized with UNITY_GAMEID, which SplashActivity does at startup.
 */
package com.briberio.evomygames;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.generalflow.bridge.GeneralSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class AdsUtils {


    /**
     * Placement ids passed to Unity Ads. They are not final, so a change at runtime affects every
     * later show or banner.
     */
    public static String UNITY_BANNER_ID = "banner";
    public static String UNITY_INTERSTITIAL_ID = "video";
    public static String UNITY_REWARDED_ID = "rewardedVideo";
    public static final String UNITY_GAMEID = "YOUR_UNITY_GAME_ID";

    /**
     * Public connectivity check with the same test as the private isNetworkAvailable below. It is
     * true only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailabel(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnected();
        return isConnected;
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnected();
    }

    /**
     * Shows the rewarded placement when Unity reports it ready. Otherwise it calls show on the
     * interstitial placement without first checking that it is ready.
     */
    public static void showVideoAds(final Activity context) {
        if (isNetworkAvailable(context)) {
            if (GeneralSDK.getInstance().shouldShowAds()) {
                Log.e("AdHelper", "showVideoAds");
                if (UnityAds.isReady(UNITY_REWARDED_ID))
                    UnityAds.show(context, UNITY_REWARDED_ID);
                else
                    UnityAds.show(context, UNITY_INTERSTITIAL_ID);

            }
        }
    }

    /**
     * Banner ads load and display logic
     *
     * @param activity activity instance to load
     * @param adLayout viewgroup instance to show banner
     */
    public static BannerView loadBanner(final Activity activity, final LinearLayout adLayout) {

        // Hidden first so the container takes no space until a banner actually arrives.
        adLayout.setVisibility(View.GONE);

        // The view is created even when ads are off or there is no network. In those cases it is
        // returned without being loaded, and the layout stays hidden.
        final BannerView view = new BannerView(activity, UNITY_BANNER_ID, UnityBannerSize.getDynamicSize(activity));

        if (isNetworkAvailable(activity)) {
            if (GeneralSDK.getInstance().shouldShowAds()) {

                Log.e("AdHelper", "loadBanner");

                view.setListener(new BannerView.IListener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerView) {
                        Log.e("AdHelper", "onBannerLoaded");

                        try {
                            adLayout.setVisibility(View.VISIBLE);
                            // Removes any earlier child first, so the layout holds only this
                            // banner.
                            adLayout.removeAllViews();
                            adLayout.addView(view);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onBannerClick(BannerView bannerView) {

                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                        Log.e("AdHelper", "onBannerFailedToLoad");

                        try {
                            // On failure the layout goes back to hidden instead of showing an
                            // empty strip.
                            adLayout.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {
                        Log.e("AdHelper", "onBannerLeftApplication");

                    }
                });
                view.load();
            }
        }


        return view;
    }
}
