package com.weldavik.mediation.avocarrot

import android.app.Activity
import com.avocarrot.androidsdk.AvocarrotCustom
import com.weldavik.mediation.NativeAd
import com.weldavik.mediation.NativeAdProvider
import io.reactivex.Observable

/**
 * A class that retrieves [NativeAd] from Avocarrot.
 */
class AvocarrotJavaAdProvider(private val apiKey: String, private val placement: String, private val sandbox: Boolean) :
        NativeAdProvider("Avocarrot") {

    /**
     * Each subscription loads with its own AvocarrotCustom; the listener emits the loaded ads, then
     * completes.
     */
    override fun loadAd(activity: Activity): Observable<NativeAd> {
        // create defers the work: nothing loads until subscription, and each subscriber starts a
        // load of its own.
        return Observable.create<NativeAd> { emitter ->
            val avocarrotCustom = AvocarrotCustom(activity, apiKey, placement)
            avocarrotCustom.setSandbox(sandbox)
            avocarrotCustom.setListener(MyAvocarrotCustomListener(avocarrotCustom, emitter))
            avocarrotCustom.loadAd()
        }
    }

    /**
     * Does nothing. This provider keeps no state between loads.
     */
    override fun destroy(activity: Activity) {

    }
}
