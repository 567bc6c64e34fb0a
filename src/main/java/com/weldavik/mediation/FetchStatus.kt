/*
 * Buffers fetched native ads and hands them to waiting subjects in arrival order. Each dispatched
 * ad goes to the oldest waiting subject, or into the buffer when none is waiting. All queue access
 * is synchronized on the instance, and disposable holds the running fetch so destroy can cancel
 * it.
 */
package com.weldavik.mediation

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.Subject
import java.util.LinkedList

class FetchStatus {

    private val waitingSubjects: LinkedList<Subject<NativeAd>> = LinkedList()
    private val downloadedAds: LinkedList<NativeAd> = LinkedList()
    var disposable: Disposable = Disposables.disposed()

    val isDownloadedAdAvailable: Boolean @Synchronized get() = !downloadedAds.isEmpty()

    @Synchronized
    fun removeFirstDownloadedAdIfAvailable() = if (downloadedAds.isEmpty()) null else downloadedAds.removeFirst()

    @Synchronized
    fun addWaitingSubject(subject: Subject<NativeAd>) {
        // The duplicate check keeps one subject from being queued twice and then taking two ads.
        if (!waitingSubjects.contains(subject)) {
            waitingSubjects.add(subject)
        }
    }

    @Synchronized
    fun removeWaitingSubject(subject: Subject<NativeAd>) {
        waitingSubjects.remove(subject)
    }

    @Synchronized
    fun dispatchAd(ad: NativeAd) {
        if (waitingSubjects.isEmpty()) {
            downloadedAds += ad
        } else {
            val subject = waitingSubjects.removeFirst()
            subject.onNext(ad)
        }
    }

    @Synchronized
    fun needToDownloadOtherAds(): Boolean = waitingSubjects.isNotEmpty() || !isDownloadedAdAvailable

    @Synchronized
    fun destroy() {
        // The running fetch is stopped. Only buffered ads are destroyed. Ads already given to
        // subscribers belong to them.
        disposable.dispose()
        downloadedAds.forEach { it.destroy() }
    }
}
