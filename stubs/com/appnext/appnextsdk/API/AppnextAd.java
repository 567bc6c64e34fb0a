// Stand-in for the Appnext SDK's AppnextAd: one native ad's texts and images (no images here).
package com.appnext.appnextsdk.API;

public class AppnextAd {

    private final String adTitle;
    private final String adDescription;
    private final String buttonText;

    public AppnextAd(String adTitle, String adDescription, String buttonText) {
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.buttonText = buttonText;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getImageURL() {
        return null;
    }

    public String getWideImageURL() {
        return null;
    }
}
