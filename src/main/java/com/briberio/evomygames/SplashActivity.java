/*
 * Initializes the ad and GeneralSDK libraries when the app starts. Unity Ads is initialized first
 * with AdsUtils.UNITY_GAMEID, and any failure is swallowed so startup continues. GeneralSDK is
 * then configured from string resources for the scheme, endpoint and notification token, and
 * launched from this activity.
 */
package com.briberio.evomygames;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.generalflow.bridge.GeneralSDK;
import com.unity3d.ads.UnityAds;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            UnityAds.initialize(this, AdsUtils.UNITY_GAMEID);
        } catch (Exception e) {
        }
        GeneralSDK.initialize()
                .with(this)
                .setApplication(this.getApplication())
                .setScheme(getString(R.string.app_scheme))
                .setEndPoint(getString(R.string.cloud_front_endpoint))
                .withFCMNotification(getString(R.string.adjust_token_event_id))
                .launch(this);

    }
}
