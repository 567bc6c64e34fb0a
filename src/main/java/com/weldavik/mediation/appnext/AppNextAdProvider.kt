package com.weldavik.mediation.appnext

import android.app.Activity
import android.app.Application
import com.appnext.appnextsdk.API.AppnextAPI
import com.appnext.appnextsdk.API.AppnextAd
import com.appnext.appnextsdk.API.AppnextAdRequest
import com.appnext.base.Appnext
import com.weldavik.mediation.NativeAd
import com.weldavik.mediation.NativeAdProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.ArrayList

/**
 * A class that retrieves [NativeAd] from AppNext.
 */
class AppNextAdProvider(private val app: Application, private val placementId: String) : NativeAdProvider("AppNext") {

    private val api: AppnextAPI

    init {
        Appnext.init(app)
        // The creative type is fixed to "managed" for every request this provider makes.
        api = AppnextAPI(app, placementId).apply {
            setCreativeType("managed")
        }
    }

    /**
     * The activity is not used; each subscription starts its own load through an api of its own.
     */
    override fun loadAd(activity: Activity): Observable<NativeAd> {
        return Observable.create<NativeAd>(::loadFromApi)
    }

    /**
     * Synchronized so two subscriptions cannot interleave setting up and starting a load.
     */
    @Synchronized
    private fun loadFromApi(emitter : ObservableEmitter<NativeAd>) {
        // Each load has its own api and listener, so its results reach only its own emitter; the
        // shared api still reports impressions and clicks.
        val api = AppnextAPI(app, placementId).apply { setCreativeType("managed") }
        api.setAdListener(object : AppnextAPI.AppnextAdListener(){
            override fun onAdsLoaded(ads: ArrayList<AppnextAd>) {
                ads.forEach { ad ->
                    emitter.onNext(createAd(ad))
                }
                // Completes after all loaded ads are emitted; an empty list yields a stream that
                // completes with no items.
                emitter.onComplete()
            }

            override fun onError(error: String) {
                // The error text from AppNext becomes the message of the stream's failure.
                emitter.onError(RuntimeException(error))
            }
        })
        // Asks for up to five ads per load.
        api.loadAds(AppnextAdRequest().setCount(5))
    }

    override fun destroy(activity: Activity) {

    }

    /**
     * Icon comes from imageURL and picture from wideImageURL; the privacy button is always shown
     * for AppNext ads.
     */
    private fun createAd(ad: AppnextAd): AppNextNativeAdWrapper {
        return AppNextNativeAdWrapper(ad.adTitle,
                ad.adDescription,
                ad.buttonText,
                ad.imageURL,
                ad.wideImageURL,
                true,
                object : AppNextNativeAdWrapper.AdListener {
                    override fun trackImpression() {
                        // Impressions are reported on the main thread
                        AndroidSchedulers.mainThread().scheduleDirect(Runnable { api.adImpression(ad) })
                    }

                    override fun clicked() {
                        api.adClicked(ad)
                    }

                    override fun openPrivacy() {
                        api.privacyClicked(ad)
                    }

                })
    }
}
