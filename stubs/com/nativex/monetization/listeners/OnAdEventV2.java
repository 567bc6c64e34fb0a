// Stand-in for the NativeX SDK's OnAdEventV2: called with each event of a fetched ad.
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

public interface OnAdEventV2 {
    void onEvent(AdEvent adEvent, AdInfo adInfo, String message);
}
