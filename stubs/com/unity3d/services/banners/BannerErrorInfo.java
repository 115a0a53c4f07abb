/*
 * Stand-in for Unity Ads' banner error, which no registry here serves: it carries the message.
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
