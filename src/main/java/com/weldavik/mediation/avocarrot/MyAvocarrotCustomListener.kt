/*
 * Turns Avocarrot load callbacks into events on one Rx emitter. Each loaded CustomModel is emitted
 * as an AvocarrotAdWrapper that shares the given AvocarrotCustom, and then the stream completes. A
 * load error ends the stream with an error instead.
 */
package com.weldavik.mediation.avocarrot

import com.avocarrot.androidsdk.AdError
import com.avocarrot.androidsdk.AvocarrotCustom
import com.avocarrot.androidsdk.AvocarrotCustomListener
import com.avocarrot.androidsdk.CustomModel
import com.weldavik.mediation.NativeAd
import io.reactivex.ObservableEmitter

class MyAvocarrotCustomListener(
        private val avocarrotCustom: AvocarrotCustom,
        private val emitter: ObservableEmitter<NativeAd>) : AvocarrotCustomListener() {

    override fun onAdLoaded(ads: MutableList<CustomModel>?) {
        super.onAdLoaded(ads)
        // A null list still completes the stream, with no items emitted.
        ads?.let {
            it.forEach {
                emitter.onNext(AvocarrotAdWrapper(avocarrotCustom, it))
            }
        }
        emitter.onComplete()
    }

    override fun onAdError(error: AdError?) {
        super.onAdError(error)
        // A null error gives an exception with a null message.
        emitter.onError(RuntimeException(error?.name))
    }
}
