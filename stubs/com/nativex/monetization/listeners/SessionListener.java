// Stand-in for the NativeX SDK's SessionListener: called when MonetizationManager.createSession ends.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferCacheAvailable, String message);
}
