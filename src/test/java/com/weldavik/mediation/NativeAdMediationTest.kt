/*
 * Tests native-ad fetching and NativeAdAdapter, which inserts ads between a list's rows. The
 * provider records one PublishSubject per load. answer waits until load n is subscribed, emits the
 * given ads and completes that load, so each test decides when a load ends and with what. list
 * wraps a ten-row adapter with fixed ad slots, and bind binds a position directly with a new
 * holder.
 */
package com.weldavik.mediation

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.avocarrot.androidsdk.AdError
import com.avocarrot.androidsdk.AvocarrotCustom
import com.weldavik.mediation.avocarrot.MyAvocarrotCustomListener
import com.weldavik.mediation.recycler.NativeAdAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** Native-ad mediation over a provider whose loads the test answers. */
@RunWith(RobolectricTestRunner::class)
class NativeAdMediationTest : AppTest() {

    class Ad : NativeAd("test") {
        override fun init(container: View) {}
        override fun destroy() = true
        override fun trackImpression() {}
        override fun adClicked() {}
    }

    /**
     * One subject per loadAd call, in call order, so index n is the provider's nth load.
     */
    private val loads = CopyOnWriteArrayList<PublishSubject<NativeAd>>()
    private val provider = object : NativeAdProvider("test") {
        override fun loadAd(activity: Activity): Observable<NativeAd> = PublishSubject.create<NativeAd>().also { loads += it }
        override fun destroy(activity: Activity) {}
    }
    /**
     * The fetcher gets a fixed country and a no-op four-argument callback.
     */
    private val fetcher = NativeAdFetcher({ "IT" }, { _, _, _, _ -> }, listOf(provider))
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Answers the provider's load number [n] with [ads]. */
    private fun answer(n: Int, vararg ads: NativeAd) {
        // A PublishSubject does not replay, so emitting before it has an observer would lose the
        // ads.
        idleUntil { loads.size > n && loads[n].hasObservers() }
        ads.forEach { loads[n].onNext(it) }
        loads[n].onComplete()
    }

    class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Ten plain rows: eleven or twelve items mean that one or two ads were inserted.
         */
        override fun getItemCount() = 10
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /** A list of ten rows with ad slots at [slots], its slots queued as a first data change does. */
    private fun list(vararg slots: Int): Pair<Rows, NativeAdAdapter> {
        val rows = Rows()
        val manager = NativeAdManager(fetcher, { "IT" }, { _, _, _, _ -> })
        val placement = object : AdPlacement { override fun maxDurationInSeconds() = 30 }
        return rows to NativeAdAdapter(activity, rows, manager, placement, 0, { slots.toSet() }).also { rows.notifyDataSetChanged() }
    }

    private fun bind(ads: NativeAdAdapter, position: Int) =
            ads.onBindViewHolder(Rows().onCreateViewHolder(FrameLayout(activity), 0), position)

    @Test
    fun anAdDispatchedBeforeItsWaiterSubscribesStillReachesIt() {
        // The first waiter subscribes at once; the second subscribes only after both ads were
        // dispatched.
        val first = fetcher.loadNewAd(activity).test()
        val second = fetcher.loadNewAd(activity)
        val ads = arrayOf(Ad(), Ad())
        answer(0, *ads)
        // the next round starts only once both ads were dispatched
        idleUntil { loads.size == 2 }
        first.assertValue(ads[0])
        second.test().assertValue(ads[1])
    }

    @Test
    fun destroyStopsTheRunningFetch() {
        fetcher.loadNewAd(activity).test()
        idleUntil { loads.size == 1 && loads[0].hasObservers() }
        // destroy unsubscribes from the running load.
        fetcher.destroy(activity)
        assertFalse(loads[0].hasObservers())
    }

    @Test
    fun anImpressionOfJustAnAdHasShownNoTimeYet() {
        // An impression that only holds an ad reports 0 elapsed time.
        assertEquals(0L, Impression(Ad()).elapsedTime)
    }

    @Test
    fun aFailedAvocarrotLoadEndsTheStreamWithAnError() {
        // The listener's error callback ends the emitter with a RuntimeException on a no-fill.
        Observable.create<NativeAd> { MyAvocarrotCustomListener(AvocarrotCustom(activity, "key", "slot"), it).onAdError(AdError.NO_FILL) }
                .test().assertError(RuntimeException::class.java)
    }

    @Test
    fun theListFollowsARangeChangeOfItsRows() {
        val (rows, ads) = list(2)
        var changes = 0
        ads.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        // A change to one row of the wrapped list reaches the wrapper as one full onChanged.
        rows.notifyItemChanged(3)
        assertEquals(1, changes)
    }

    @Test
    fun aSlotPausedBeforeItsFirstAdLoadsWhenBoundAfterResume() {
        val (_, ads) = list(2)
        bind(ads, 2)
        // Pause and resume come before any ad has arrived; the second bind must still lead to one.
        ads.pause()
        ads.resume()
        bind(ads, 2)
        // two ads, in case the paused request's waiter was still queued for the first
        answer(0, Ad(), Ad())
        // Eleven items: the ten rows and the ad in slot 2.
        idleUntil { ads.itemCount == 11 }
    }

    @Test
    fun anAdForALowerSlotArrivingLaterKeepsTheRowsInStep() {
        val (_, ads) = list(2, 5)
        // shown mirrors what a RecyclerView would hold by replaying the adapter's inserts and
        // moves.
        val shown = MutableList(ads.itemCount) { ads.getItemViewType(it) }
        ads.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown.add(positionStart, ads.getItemViewType(positionStart)) }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { shown.add(toPosition, shown.removeAt(fromPosition)) }
        })
        // Slot 5 is bound before slot 2.
        bind(ads, 5)
        bind(ads, 2)
        answer(0, Ad(), Ad())
        idleUntil { ads.itemCount == 12 }
        // Once both ads are in, the replayed view types must equal the adapter's, so no
        // notification left the rows out of step.
        assertEquals((0 until 12).map { ads.getItemViewType(it) }, shown)
    }
}
