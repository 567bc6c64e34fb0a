/*
 * Drives the mission screen. On each resume or retry it loads the mission status, the game list
 * and the direct offers together and fills the model's item list. It then counts down each second
 * to the mission deadline into the model's hours, minutes and seconds. Model writes are posted to
 * the main thread once all three sources arrive; the status then feeds a timer whose subscription
 * lives in timerDisposable until pause clears it. The open methods launch a random service of a
 * given type through the activity that uiActions supplies.
 */
package me.almelix.main.mission

import com.weldavik.games.GamesManager
import com.weldavik.games.data.GameStatus
import com.weldavik.mvvm.Messages

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.almelix.base.AlmeLixPresenter
import me.almelix.data.MissionStatus
import me.almelix.main.video.VideoAvailability
import me.almelix.services.MissionsService
import me.almelix.services.ServicesManager
import me.almelix.services.ads.AdService
import me.almelix.services.ads.AdServiceType
import me.almelix.services.offers.DirectOffer
import me.almelix.services.offers.OfferService

class MissionPresenter @Inject constructor(
        private val servicesManager: ServicesManager,
        private val missionsService: MissionsService,
        private val gamesManager: GamesManager,
        private val offerService: OfferService,
        private val videoAvailability: VideoAvailability,
        messages: Messages
) : AlmeLixPresenter<MissionModel>(messages) {
    /**
     * Holds the loading-and-countdown subscription; pause clears it, so the counters stop until
     * resume runs again.
     */
    private val timerDisposable = CompositeDisposable()

    fun resume() {
        reloadData()
    }

    override fun retry(lastError: Class<out Throwable>) {
        reloadData()
    }

    private fun reloadData() {
        showLoading()
        val searchTime = missionsService.getMission()
        val searchGames = gamesManager.getGames()
        // A failed offer load becomes an empty list so the zip still succeeds; errors from the
        // mission or games sources go on to showError.
        val searchOffers = offerService.loadAllOffers().onErrorReturn { listOf() }
        val newData = Single.zip(searchTime, searchGames, searchOffers) { t1, t2, t3 -> MissionListData(t1, t2, t3) }
        // takeUntil lets the final 0 through before completing; repeat(2) then resubscribes the
        // whole chain once, reloading all three sources and running a second countdown before the
        // stream ends.
        val disposable = newData.doOnSuccess {
            val status = it.status
            val games = it.games
            val offers = it.offers
            // Model and loading-state writes are posted to the main thread because this callback
            // runs on the io scheduler.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(Runnable {
                model.missionStatus.set(status)
                model.items.set(createList(servicesManager.getHomeServices(), games, offers))
                hideLoading()
            })
        }.map { it.status }.flatMapObservable { status ->
            // Ticks every second with the seconds left until the deadline, stopping at zero
            Observable.interval(1L, TimeUnit.SECONDS).startWith(0L).map { calculateDiff(status) }.takeUntil(Predicate<Int> { diff -> diff == 0 })
        }.repeat(2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ updateCounters(it) }, { showError(it) })
        timerDisposable.add(disposable)
    }

    /**
     * Pairs each service with a graphic, then mixes offers and games into that list at fixed
     * spacing.
     */
    private fun createList(services: List<AdService>, games: List<GameStatus>, offers: List<DirectOffer>): List<Any> {
        var extClickCounter = 0
        var extViewCounter = 0
        val adEsGraphic =  services.map { it ->
            it to when(it.type) {
                // Pre-increment means the first survey takes index 1, not 0; with a three-entry
                // table surveys get 1, 2, 0, 1 and so on, while other services cycle the ad table
                // on their own counter.
                AdServiceType.SURVEY -> MissionGraphic.SURVEY_GRAPHIC[++extClickCounter % MissionGraphic.SURVEY_GRAPHIC.size]
                else -> MissionGraphic.AD_GRAPHIC[++extViewCounter % MissionGraphic.AD_GRAPHIC.size]
            }
        }

        // Offers are placed every third slot starting at 1, games every fifth slot starting at 4
        val interestingPackages: MutableList<Any> = ArrayList<Any>(adEsGraphic)
        var nextSize = 1
        for (offer in offers) {
            // Positions count the already-grown list and are clamped to its end, so with two
            // services and three offers the offers land at indices 1, 3 and 4.
            interestingPackages.add(Math.min(interestingPackages.size, nextSize), offer)
            nextSize += 3
        }
        nextSize = 4
        for (status in games) {
            // Games are inserted after offers, so a game placed at index 4 shifts any offer
            // already there one slot later.
            interestingPackages.add(Math.min(interestingPackages.size, nextSize), status)
            nextSize += 5
        }
        return interestingPackages
    }

    /**
     * Splits the total seconds, e.g. 3725 gives 1 hour, 2 minutes and 5 seconds.
     */
    private fun updateCounters(secondsLeft: Int) {
        model.hours.set(secondsLeft/60/60)
        model.minutes.set((secondsLeft/60 % 60))
        model.seconds.set((secondsLeft % 60))
    }
    private fun calculateDiff(status: MissionStatus):Int {
        // Clamped at zero so a passed deadline reads 0 and ends the countdown; integer division
        // drops partial seconds, e.g. 2500 ms left gives 2.
        val diff = Math.max(0L, status.deadLine - System.currentTimeMillis()) / 1000
        return diff.toInt()
    }

    fun pause() {
        timerDisposable.clear()
    }

    fun openRandomAdService() {
        uiActions { activity ->
            servicesManager.openRandomService(AdServiceType.APP, activity)
        }
    }

    fun openRandomVideoService() {
        uiActions { activity ->
            if (videoAvailability.status().lives > 0 && servicesManager.openRandomService(AdServiceType.VIDEO, activity)) {
                videoAvailability.decrLife()
            }
        }
    }

    fun openRandomSurveyService() {
        uiActions { activity -> servicesManager.openRandomService(AdServiceType.SURVEY, activity) }
    }

    override fun createModel(): MissionModel = MissionModel()

    /**
     * Carries the three zipped results into doOnSuccess.
     */
    private data class MissionListData(
            val status: MissionStatus,
            val games: List<GameStatus>,
            val offers: List<DirectOffer>)
}
