/*
 * Gathers direct offers from the four sources in services, pairs each offer with its stats, ranks
 * the merged list, and hands offers out one at a time without repeats. loadAllOffers zips one
 * stream per source, each built by loadOffers. loadAppOrSurvey then filters that result against
 * the ids in prevOffers and records the offer it returns.
 */
package me.almelix.services.offers

import android.content.SharedPreferences
import com.weldavik.option.Option
import com.weldavik.option.toOption
import com.weldavik.lib.logs.LogUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.almelix.data.OfferStats
import me.almelix.services.offers.mobave.MobaveDirectOfferService
import me.almelix.utility.RemoteConfig
import java.util.Random

class OfferService(
    private val adscendDirectOfferService: AdscendDirectOfferService,
    private val mobaveDirectOfferService: MobaveDirectOfferService,
    private val veldaVexDirectOfferService: VeldaVexDirectOfferService,
    private val offerStatsService: OfferStatsService,
    private val remoteConfig: RemoteConfig,
    prefs: SharedPreferences
) {

    // Ids of the offers already handed out by loadAppOrSurvey
    private var prevOffers by JsonListCachedDelegate(prefs, "prev_offers")

    /**
     * Returns the first offer not handed out before, or an empty Option when all have been. The id
     * is appended only on success, so an error leaves the history unchanged.
     */
    fun loadAppOrSurvey() =
        loadAllOffers()
            .map { it.filter { offer -> !prevOffers.contains(offer.id) } }
            .map { it.firstOrNull().toOption() }
            .doOnSuccess {
                it.orNull()?.let { offer ->
                    prevOffers = prevOffers + offer.id
                }
            }

    fun loadAllOffers(): Single<List<DirectOffer>> {
        val weight = remoteConfig.getString("sort_weight", "1_1_0")
        val weightCalculator = DirectOfferWeightCalculator(weight)

        return Single.zip(
            services
                .map { (offer, trackerId) -> loadOffers(offer(), trackerId) }
        ) {
            // The sources' lists are concatenated, then sorted by descending calculated weight.
            // Ties keep the within-source position given by pos. Newlines in descriptions become
            // <br> tags.
            it
                .asList()
                .map { twsArray -> twsArray as List<OfferWithStats> }
                .reduce { a, b -> a + b }
                .sortedWith(compareBy({ -weightCalculator(it) }, { it.pos }))
                .map { it.offer.copy(description = it.offer.description.replace("\n", "<br>")) }
        }
    }

    private fun loadOffers(
        offer: Single<List<DirectOffer>>,
        trackerId: String
    ): Single<List<OfferWithStats>> {
        // A failing offer or stats call is logged when LogUtils allows and is replaced by an empty
        // list, so one source cannot fail the whole zip.
        val readyOffer = offer
            .doOnError { if (LogUtils.isExceptionToBeLogged(it)) timber.log.Timber.e(it) }
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())

        val stats = offerStatsService.loadStats(trackerId)
            .doOnError { if (LogUtils.isExceptionToBeLogged(it)) timber.log.Timber.e(it) }
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())

        // An offer without a matching stats record gets a new OfferStats. Within a source,
        // install-and-launch offers come first, then higher currency counts, and that index
        // becomes pos.
        return Single.zip(readyOffer, stats, BiFunction { readyOffers, readyStats ->
            readyOffers
                .map { offer ->
                    val offerStats =
                        readyStats.find { stat -> stat.id == offerStatsService.getFirebaseId(offer.id) }
                            ?: OfferStats(trackerId, offer.id)

                    offer to offerStats
                }
                .sortedWith(compareBy({ !it.first.isInstallAndLaunch }, { -it.first.currencyCount }))
                .mapIndexed { index, (offer, stats) ->
                    OfferWithStats(offer, stats, index)
                }
        })
    }

    private val services = listOf(
        { mobaveDirectOfferService.loadOffers() } to "mobave",
        { adscendDirectOfferService.loadOffers(DirectOffer.Type.APP) } to "adscendmedia_install",
        { adscendDirectOfferService.loadOffers(DirectOffer.Type.SURVEY) } to "adscendmedia_survey",
        { veldaVexDirectOfferService.loadOffers() } to "veldavex_install"
    )

    /**
     * Exposes an offer and its stats as StatsData for the weight calculator. Random is drawn anew
     * for each instance, from 0 to 99.
     */
    private data class OfferWithStats(
        val offer: DirectOffer,
        val stats: OfferStats,
        override val pos: Int,
        override val install: Int = stats.install,
        override val click: Int = stats.click,
        override val impression: Int = stats.impression,
        override val coins: Long = offer.currencyCount,
        override val random: Int = Random().nextInt(100)
    ) : StatsData

}
