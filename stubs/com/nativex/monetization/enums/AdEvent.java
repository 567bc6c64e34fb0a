// Stand-in for the NativeX SDK's AdEvent: the ad events the app reacts to.
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED,
    ALREADY_FETCHED,
    DISMISSED,
    EXPIRED
}
