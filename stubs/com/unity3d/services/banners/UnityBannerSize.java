/*
 * Stand-in for Unity Ads' banner size, which no registry here serves: the screen's width by 50dp.
 */
package com.unity3d.services.banners;

import android.content.Context;
import android.util.DisplayMetrics;

public class UnityBannerSize {
    final int width;
    final int height;

    private UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new UnityBannerSize(metrics.widthPixels, Math.round(50 * metrics.density));
    }
}
