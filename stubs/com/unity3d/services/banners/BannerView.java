/*
 * Stand-in for Unity Ads' banner view, which no registry here serves: a plain solid bar with the
 * word "Ad". load() tells its listener loaded once UnityAds is initialised, else failed.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends TextView {
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setMinimumWidth(size.width);
        setMinHeight(size.height);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once, from the init flag alone; the real banner fetches an ad first and reports
     * later.
     */
    public void load() {
        if (UnityAds.isInitialized()) {
            listener.onBannerLoaded(this);
        } else {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("UnityAds is not initialised"));
        }
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
