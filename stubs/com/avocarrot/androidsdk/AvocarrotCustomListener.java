// Stand-in for the Avocarrot SDK's AvocarrotCustomListener: called with the ads AvocarrotCustom.loadAd loaded.
package com.avocarrot.androidsdk;

import java.util.List;

public class AvocarrotCustomListener {

    public void onAdLoaded(List<CustomModel> ads) {
    }
}
