/*
 * Opens one game's page from the "link" extra in a WebView with JavaScript on, then asks AdsUtils
 * for a video ad.
 */
package com.briberio.evomygames;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays one game: loads the "link" extra in a WebView and shows a video ad as the game opens.
 */
public class WebViewActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the game's pages inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));

        // Runs after loadUrl, so the page starts loading behind the ad.
        AdsUtils.showVideoAds(this);
    }
}
