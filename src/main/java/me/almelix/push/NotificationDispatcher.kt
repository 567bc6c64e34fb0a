/*
 * Turns incoming push data into an in-app screen, a system notification, analytics events or offer
 * tracking. onMessageReceived first fetches coins and mission status together, retrying through
 * ExponentialDelay. Only after both fetches succeed does it wrap the raw map in NotificationParams
 * and hand it to buildNotification. buildNotification branches on the type key. Coins pushes
 * record analytics, open the earn screen when the app is running or post a notification otherwise,
 * and track offer installs. Mission pushes try to load a direct offer and fall back to a plain
 * mission notification.
 */
package me.almelix.push

import android.content.Context
import android.content.Intent
import com.weldavik.option.None
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.lib.logs.LogUtils
import com.weldavik.lib.rx.ExponentialDelay
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import logging.core.Logger
import me.almelix.data.MissionStatus
import me.almelix.earn.EarnActivity
import me.almelix.earn.EarnParams
import me.almelix.injection.ApplicationState
import me.almelix.services.CoinsService
import me.almelix.services.MissionsService
import me.almelix.services.offers.DirectOffer
import me.almelix.services.offers.OfferService
import me.almelix.services.offers.OfferStatsService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationDispatcher @Inject constructor(
    private val applicationState: ApplicationState,
    private val coinsService: CoinsService,
    private val missionsService: MissionsService,
    private val analyticsManager: AnalyticsManager,
    private val offerStatsService: OfferStatsService,
    private val notificationSender: NotificationSender,
    private val offerService: OfferService
) {

    fun onMessageReceived(context: Context, data: Map<String, String>) {
        Logger.log("push received")
        // The zipped coins and mission pair is not read by the success callback. Both fetches only
        // have to succeed before the notification is built.
        Single.zip(coinsService.fetchCoins(), missionsService.fetchMission(),
                BiFunction<Long, MissionStatus, Pair<Long, MissionStatus>> { coins, missionStatus ->
                    coins to missionStatus
                }).retryWhen(ExponentialDelay(5, 1000)).subscribe(
                {
                    // missing keys read as empty strings
                    buildNotification(context, NotificationParams(data.withDefault { "" }))
                }, { error ->
                    if (!LogUtils.isConnectionError(error)) {
                        // Connection errors are dropped silently. Any other failure is logged, and
                        // in both cases no notification is built.
                        Logger.logError(error)
                    }
                }
        )
    }

    private fun buildNotification(context: Context, params: NotificationParams) {
        Logger.log("build notification")
        // Any other type, including the CLICK and VIDEO_AVAILABLE values, matches no branch and
        // does nothing.
        when (params.type) {
            COINS -> {
                analyticsManager.sendEvent("Coins gained", params.goal, params.eventLabel, params.coinsLong)
                if (params.missionCompleted)
                    // A completed mission adds a second event labelled with the goal, carrying a
                    // fixed value of 1000.
                    analyticsManager.sendEvent("Coins gained", "mission", params.goal, 1000L)

                if (applicationState.isRunning) {
                    val launcher = EarnActivity.launcher
                    val intent: Intent = IntentCustomizer<EarnParams>(context, launcher.contextClass)
                            .setParam(EarnParams(params.coinsLong, params.missionCoins))
                    launcher.customizer.invoke(intent, context)
                    context.startActivity(intent)
                } else {
                    notificationSender.sendCoinsNotification(context, params.coinsLong, params.missionCoins, params.title, params.message, params.type)
                }

                // Install tracking depends only on a non-empty offer_id, whichever path showed the
                // coins.
                if (params.offer_id.isNotEmpty()) {
                    analyticsManager.sendEvent("Offer postback", params.goal, params.offer_id, params.coinsLong)
                    offerStatsService.trackInstall(params.goal, params.offer_id, params.coinsLong)
                }
            }
            MISSION ->
                offerService.loadAppOrSurvey()
                        .onErrorReturn { None }
                        .subscribe(
                                { option ->
                                    val offer: DirectOffer? = option.orNull()
                                    if (offer != null) {
                                        notificationSender.sendOfferNotification(context, 111, offer)
                                    } else {
                                        notificationSender.sendMissionNotification(context, params.title, params.message, params.image, params.type)
                                    }
                                },
                                { error -> Logger.logError(error) }
                        )
        }
    }

    /**
     * Each property is read from the map under its own name. With the default set in
     * onMessageReceived, a missing key gives an empty string instead of throwing.
     */
    class NotificationParams(val map: Map<String, String>) {
        val type: String by map
        val title: String by map
        val message: String by map
        val coins: String by map
        private val mission_coins: String by map
        val goal: String by map
        val offer_id: String by map
        val image: String by map

        /**
         * Values that are not numbers, such as "abc" or an empty string, become 0.
         */
        val coinsLong: Long
            get() = coins.toLongOrNull() ?: 0

        /**
         * Any non-empty mission_coins counts as a completed mission. For example, "50" gives
         * missionCoins 50 and eventLabel "Mission coins: 50".
         */
        val missionCompleted: Boolean
            get() = mission_coins.isNotEmpty()

        val missionCoins: Long
            get() = if (missionCompleted) mission_coins.toLong() else 0

        val eventLabel: String
            get() = if (missionCompleted) "Mission coins: $missionCoins" else "No mission coins"
    }

    companion object {
        const val MISSION = "mission"
        const val CLICK = "click"
        const val VIDEO_AVAILABLE = "video_available"
        const val COINS = "coins"
    }

}
