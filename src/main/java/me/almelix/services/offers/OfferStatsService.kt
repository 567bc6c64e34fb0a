/*
 * Keeps per-offer impression, click and install counters in Firebase Realtime Database under
 * offers/<country>_<service>/<offer key>. loadStats reads every offer node for a service once and
 * emits them as OfferStats. Each track call sends an analytics event labelled with the current
 * sort weight config. It then increments one counter in a transaction. Reads and writes build
 * their paths with the same serviceKey, so they address the same node.
 */
package me.almelix.services.offers

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.DeviceInfoHelper
import io.reactivex.Single
import me.almelix.data.OfferStats
import me.almelix.utility.RemoteConfig
import timber.log.Timber

class OfferStatsService(private val deviceInfoHelper: DeviceInfoHelper,
                        private val analyticsManager: AnalyticsManager,
                        private val remoteConfig: RemoteConfig) {

    private val database = FirebaseDatabase.getInstance().reference.child("offers")

    /**
     * This is a one-shot read. The Single succeeds with the node's children, which is an empty
     * list when the node has none, or fails when Firebase cancels the read.
     */
    fun loadStats(service: String): Single<List<OfferStats>> =
            Single.create<List<OfferStats>> { emitter ->
                database.child(service.serviceKey())
                        .addListenerForSingleValueEvent(object : ValueEventListener {

                            override fun onCancelled(error: DatabaseError) {
                                // Skips delivery when the subscriber has already disposed.
                                if (!emitter.isDisposed)
                                    emitter.onError(error.toException())
                            }

                            override fun onDataChange(snapshot: DataSnapshot) {
                                snapshot.children
                                        .fold(arrayListOf<OfferStats>()) { acc, s ->
                                            s.getValue(Stats::class.java)!!.let {
                                                // The child's key becomes the offer id, paired with
                                                // that child's three counters.
                                                acc.add(OfferStats(service, s.key,
                                                        it.impression,
                                                        it.click,
                                                        it.install))
                                            }
                                            acc
                                        }
                                        .toList()
                                        .apply {
                                            if (!emitter.isDisposed)
                                                emitter.onSuccess(this)
                                        }
                            }
                        })
            }

    /**
     * For device country "US" and service "foo", the key is "US_foo".
     */
    private fun String.serviceKey() =
            "${deviceInfoHelper.getDeviceCountry()}_$this"

    /**
     * The value goes only into the analytics event; the stored counter always increases by exactly
     * one.
     */
    fun trackImpression(service: String, offerId: String, value: Long) =
            track(service, offerId, value, "impression") { it.impression++ }

    fun trackClick(service: String, offerId: String, value: Long) =
            track(service, offerId, value, "click") { it.click++ }

    fun trackInstall(service: String, offerId: String, value: Long) =
            track(service, offerId, value, "install") { it.install++ }

    private fun track(service: String, offerId: String, value: Long, eventName: String,
                      updater: (Stats) -> Unit) {
        // The event label is the active sort weight config, falling back to 1_1_0, so each tracked
        // event records the weighting in effect.
        analyticsManager.sendEvent(
                "direct_offers_stats",
                remoteConfig.getString(
                        DirectOfferWeightCalculator.SORT_WEIGHT,
                        DirectOfferWeightCalculator.SORT_WEIGHT_DEFAULT),
                eventName,
                value)

        // The offer id is sanitized first, because Firebase keys reject some characters that offer
        // ids may contain.
        database.child(service.serviceKey())
                .child(getFirebaseId(offerId))
                .runTransaction(object : Transaction.Handler {

                    override fun onComplete(error: DatabaseError?,
                                            committed: Boolean,
                                            currentData: DataSnapshot?) {
                        // A failed transaction is only logged; nothing is reported back to the
                        // caller.
                        error?.also { Timber.e(it.toException()) }
                    }

                    // Firebase may run this more than once with fresh data, so the increment is
                    // applied to whatever value is current. A missing node starts from zeros, so a
                    // first click stores 0/1/0.
                    override fun doTransaction(data: MutableData): Transaction.Result =
                            (data.getValue(Stats::class.java) ?: Stats()).apply {
                                updater(this)
                            }.let {
                                // The whole Stats object is written, so all three counters are
                                // stored together.
                                data.value = it
                                Transaction.success(data)
                            }
                })
    }

    // Replaces characters that are not allowed in Firebase keys
    fun getFirebaseId(offerId: String) =
            offerId.replace('.', '_')
                    .replace('#', '_')
                    .replace('$', '_')
                    .replace('[', '_')
                    .replace(']', '_')

    /**
     * The default values give Firebase a no-argument constructor for getValue. The vars let the
     * track updaters increment the fields in place.
     */
    data class Stats(var impression: Int = 0,
                     var click: Int = 0,
                     var install: Int = 0)
}
