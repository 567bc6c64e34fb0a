/*
 * Keeps fetch state for each Activity and serves native ads from it, starting a round of provider
 * fetches when none is buffered or the last buffered ad is taken. loadNewAd either returns a
 * buffered ad at once or registers a BehaviorSubject that waits for an ad the running round hands
 * to the FetchStatus. fetchNewAds subscribes to every provider concurrently and passes each ad to
 * the status as it arrives. It re-subscribes the whole round through retryWhen when no provider
 * yields anything, and chains another round while the status asks for more. The status's
 * disposable tells loadNewAd whether a round is still running.
 */
package com.weldavik.mediation

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Retrieve and keep locally the [NativeAd]s for each [Activity].
 */
class NativeAdFetcher(
    private val countryProvider: () -> String?,
    private val analytics: (category: String, action: String, label: String, value: Long) -> Unit,
    private val providers: List<NativeAdProvider>
) {

    /**
     * Keyed by Activity instance: getFetchStatus creates entries lazily and destroy removes them.
     */
    private val statusMap = ConcurrentHashMap<Activity, FetchStatus>()

    /**
     * Returns a Single of one ad, either a buffered one or the first one dispatched to this
     * caller's subject by a current or newly started round.
     */
    fun loadNewAd(activity: Activity): Single<NativeAd> {
        val fetchStatus = getFetchStatus(activity)

        // If an ad is downloaded already, return it immediately
        val downloadedAd = fetchStatus.removeFirstDownloadedAdIfAvailable()
        if (downloadedAd == null) {
            // The subject keeps an ad dispatched before the caller subscribes.
            val subject = BehaviorSubject.create<NativeAd>()
            fetchStatus.addWaitingSubject(subject)

            // A disposed disposable means no round is running, so one is started; otherwise the
            // subject waits on the round already in progress.
            if (fetchStatus.disposable.isDisposed) {
                Timber.d("Fetching new ad")
                fetchNewAds(activity)
            } else {
                Timber.d("Fetching new ad - waiting previous task")
            }
            // firstOrError takes one ad, and doFinally unregisters the subject on success, error
            // or dispose, so the status stops holding it.
            return subject.firstOrError().doFinally {
                fetchStatus.removeWaitingSubject(subject)
            }
        }

        Timber.d("Fetching new ad - downloaded ad available")

        // If we have in memory an ad just return it
        if (!fetchStatus.isDownloadedAdAvailable) {
            // If the in memory ad is the last one available, fetch news immediately
            Timber.d("Prefetch other ads")
            fetchNewAds(activity)
        }
        return Single.just(downloadedAd)
    }

    private fun fetchNewAds(activity: Activity) {
        val status = getFetchStatus(activity)

        // Each provider runs on the io scheduler and the results are merged, so ads interleave; a
        // failing provider only logs and ends empty instead of failing the round.
        val disposable = Observable.fromIterable(providers)
            .flatMap { provider ->
                analytics(
                    "NativeAdsProviderFillRate",
                    "${countryProvider()}-${provider.name}",
                    "attempt",
                    1
                )
                provider.loadAd(activity)
                    .observeOn(Schedulers.io())
                    .toList()
                    .doOnSuccess { analytics(
                        "NativeAdsProviderFillRate",
                        "${countryProvider()}-${provider.name}",
                        "fetch",
                        it.size.toLong()
                    ) }
                    .flattenAsObservable { it }
                    .subscribeOn(Schedulers.io())
                    .doOnError { Timber.e(it, "Error downloading ad from provider %s",
                        provider.name
                    ) }
                    .onErrorResumeNext(Observable.empty())
            }
            .doOnNext {
                // Ads reach the status one by one, before the round as a whole completes.
                status.dispatchAd(it)
            }
            .toList()
            .doOnSuccess {
                // An empty round becomes an error so retryWhen re-subscribes from the first
                // provider; if it still fails, the error handler below only logs.
                if (it.isEmpty()) throw RuntimeException("No ads available")
            }
            .retryWhen(
                RetryWithExponentialDelay(
                    maxRetries = 5,
                    retryDelay = 500
                )
            )
            .subscribe({
                // This recursion stops once needToDownloadOtherAds returns false.
                if (status.needToDownloadOtherAds()) {
                    Timber.d("Fetch other ads")
                    fetchNewAds(activity)
                }
            }, {
                Timber.d("No ads available")
            })
        // Assigned after subscribe returns; loadNewAd reads it to tell whether a round is running.
        status.disposable = disposable
    }

    /**
     * Synchronized so two threads cannot each create a FetchStatus for one Activity, with one
     * overwriting the other.
     */
    @Synchronized
    private fun getFetchStatus(activity: Activity): FetchStatus {
        var status = statusMap[activity]
        if (status == null) {
            status = FetchStatus()
            statusMap[activity] = status
        }
        return status
    }

    /**
     * Providers are released before the status, and the entry is dropped last, so a later call for
     * this Activity starts with a fresh FetchStatus.
     */
    fun destroy(activity: Activity) {
        providers.forEach { it.destroy(activity) }
        getFetchStatus(activity).destroy()
        statusMap.remove(activity)
    }
}
