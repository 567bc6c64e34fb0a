// Stand-in for the NativeX SDK's MonetizationManager: a session that always opens, one ad per placement that is
// "fetched" at once and "shown" by paying one reward and dismissing it. Callbacks arrive on the main thread.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.communication.Reward;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class MonetizationManager {

    private static final String TAG = "NativeX";

    private static final Map<NativeXAdPlacement, OnAdEventV2> fetched = new EnumMap<>(NativeXAdPlacement.class);
    private static RewardListener rewardListener;
    private static String publisherUserId;

    private MonetizationManager() {
    }

    public static void createSession(Context context, String appId, String userId, SessionListener listener) {
        publisherUserId = userId;
        Log.i(TAG, "session for app " + appId + ", user " + userId);
        post(() -> listener.createSessionCompleted(true, false, null));
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        AdEvent event = fetched.containsKey(placement) ? AdEvent.ALREADY_FETCHED : AdEvent.FETCHED;
        fetched.put(placement, listener);
        post(() -> listener.onEvent(event, new AdInfo(placement), null));
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return fetched.containsKey(placement);
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        OnAdEventV2 fetchListener = fetched.remove(placement);
        if (fetchListener == null) return;
        Log.i(TAG, "showing " + placement + " to " + publisherUserId);
        post(() -> {
            if (rewardListener != null)
                rewardListener.onRedeem(new RedeemRewardData(Collections.singletonList(new Reward("1", "coins", 1.0))));
            fetchListener.onEvent(AdEvent.DISMISSED, new AdInfo(placement), null);
            if (listener != null) listener.onEvent(AdEvent.DISMISSED, new AdInfo(placement), null);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
