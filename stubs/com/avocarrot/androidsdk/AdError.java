// Stand-in for the Avocarrot SDK's AdError: why a load failed, handed to AvocarrotCustomListener.onAdError.
package com.avocarrot.androidsdk;

public enum AdError {
    NO_FILL
}
