/*
 * Serves each ad slot of an Activity as an endless stream that swaps ads on a timer. getAd resumes
 * the ad stored for an activity, placement and position, together with its elapsed time, or asks
 * the fetcher for a new one. It then replaces that ad after the remaining time and again after
 * every full duration. Every emitted ad is stored in adsMap, counted as an impression and wired to
 * onAdClicked. A click swaps in a freshly fetched ad for that slot, and destroy clears the fetcher
 * and every entry of the Activity.
 */
package com.weldavik.mediation

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class NativeAdManager internal constructor(
    private val fetcher: NativeAdFetcher,
    private val countryProvider: () -> String,
    private val analytics: (category: String, action: String, label: String, value: Long) -> Unit
) {

    /**
     * Holds one Impression per slot, keyed by activity, placement and position.
     */
    internal val adsMap = ConcurrentHashMap<ActivityPlacement, Impression>()

    fun getAd(
        activity: Activity,
        placement: AdPlacement,
        position: Int = 0
    ): Observable<NativeAd> {
        val activityPlacement =
            ActivityPlacement(activity, placement, position)
        Timber.d("Retrieving an ad for %s", activityPlacement)

        val storedAd = adsMap[activityPlacement]
        val elapsedTime: Long
        val adSource: Single<NativeAd>

        if (storedAd == null) {
            elapsedTime = 0L
            adSource = fetcher.loadNewAd(activity)
        } else {
            Timber.d("Loading existing ad for %s %s", placement, storedAd)
            elapsedTime = storedAd.elapsedTime
            adSource = Single.just(storedAd.ad)
        }
        // A maxDurationInSeconds of 30 gives 30000 ms.
        val maxDurationMillis = (placement.maxDurationInSeconds() * 1000).toLong()

        analytics(
            "NativeAdsFillRate",
            countryProvider(),
            "attempt",
            1
        )

        // Emits the first ad, then a new one after maxDurationMillis - elapsedTime, then one every
        // maxDurationMillis. For example, a 30000 ms slot resumed at 12000 ms keeps its ad for
        // 18000 ms more. repeat never completes, so only an error or disposal ends the stream.
        return adSource.toObservable()
            .subscribeOn(Schedulers.io())
            .doOnNext { ad ->
                analytics(
                    "NativeAdsFillRate",
                    countryProvider(),
                    "display-${ad.provider}",
                    1
                )
            }
            .concatWith(
                Single.timer(maxDurationMillis - elapsedTime, TimeUnit.MILLISECONDS)
                    .flatMap { fetcher.loadNewAd(activity) }
                    .toObservable()
            )
            .concatWith(
                Single.timer(maxDurationMillis, TimeUnit.MILLISECONDS)
                    .flatMap { fetcher.loadNewAd(activity) }
                    .toObservable()
                    .repeat()
            )
            .doOnNext { ad ->
                Timber.d("Returning ad for %s", activityPlacement)
                // Every emitted ad is stored under its placement, so a later getAd resumes this
                // ad; only the resumed ad keeps its elapsed time.
                adsMap[activityPlacement] = Impression(ad, if (ad === storedAd?.ad) elapsedTime else 0L)
                ad.trackImpression()
                ad.clickListener = { onAdClicked(ad, activityPlacement) }
            }
            .doOnDispose { updateElapsedTime(activityPlacement) }
    }

    /**
     * Only rewrites an existing entry; if a click already removed it, nothing is stored.
     */
    private fun updateElapsedTime(placement: ActivityPlacement) {
        adsMap[placement]?.let {
            adsMap[placement] = it.updateElapsedTime()
        }
    }

    /**
     * Builds the same slot key as getAd so the click clears that slot's entry.
     */
    fun onAdClicked(activity: Activity, placement: AdPlacement, ad: NativeAd, position: Int) {
        val activityPlacement =
            ActivityPlacement(activity, placement, position)
        onAdClicked(ad, activityPlacement)
    }

    /**
     * The entry is removed at once, and a replacement is stored when the asynchronous fetch
     * succeeds; a failed fetch leaves the slot empty for the next getAd.
     */
    internal fun onAdClicked(ad: NativeAd, activityPlacement: ActivityPlacement) {
        ad.adClicked()
        adsMap.remove(activityPlacement)

        fetcher.loadNewAd(activityPlacement.activity)
            .subscribe({ newAd -> adsMap[activityPlacement] = Impression(newAd) }, { Timber.d(it, "No ad after click") })

        analytics(
            "NativeAdsFillRate",
            countryProvider(),
            "click-${ad.provider}",
            1
        )
    }

    /**
     * Removing through the iterator is allowed on ConcurrentHashMap and does not throw during
     * iteration.
     */
    fun destroy(activity: Activity) {
        fetcher.destroy(activity)
        val iterator = adsMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key.activity == activity) {
                entry.value.ad.destroy()
                iterator.remove()
            }
        }
    }
}
