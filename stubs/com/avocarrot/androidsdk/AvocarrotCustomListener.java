// Stand-in for the Avocarrot SDK's AvocarrotCustomListener: called with the ads AvocarrotCustom.loadAd loaded, or
// with the error of a failed load.
package com.avocarrot.androidsdk;

import java.util.List;

public class AvocarrotCustomListener {

    public void onAdLoaded(List<CustomModel> ads) {
    }

    public void onAdError(AdError error) {
    }
}
