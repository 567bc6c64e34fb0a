/*
 * Declares what the graph hands out: presenters for each screen, networking and notification
 * services, shared helpers such as Gson, and a builder for the games subcomponent. Bindings scoped
 * @Singleton give one shared instance per built component; unscoped ones give a new object on each
 * call.
 */
package me.almelix.injection

import com.google.gson.Gson
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.DeviceInfoHelper
import com.weldavik.core.TokenHolder
import com.weldavik.games.GamesComponent
import com.weldavik.mediation.NativeAdManager
import javax.inject.Singleton
import me.almelix.captcha.CaptchaPresenter
import me.almelix.contacts.ContactsPresenter
import me.almelix.earn.EarnPresenter
import me.almelix.main.MainPresenter
import me.almelix.main.gift.GiftPresenter
import me.almelix.main.mission.MissionPresenter
import me.almelix.main.video.VideoPresenter
import me.almelix.networking.NetworkService
import me.almelix.profile.ProfilePresenter
import me.almelix.push.NotificationDispatcher
import me.almelix.push.NotificationSender
import me.almelix.push.NotificationsListenerService
import me.almelix.reward.RewardPresenter
import me.almelix.services.LoginService
import me.almelix.services.ServicesManager
import me.almelix.services.offers.OfferStatsService
import me.almelix.splash.SplashPresenter
import me.almelix.utility.IncentivizedCampaignManager
import me.almelix.welcome.WelcomePresenter

/**
 * Application-wide graph built once in AlmeLixApplication.onCreate; the methods expose objects
 * for classes that cannot use constructor injection, such as activities and views.
 */
@Singleton
interface AlmeLixApplicationComponent {

    /**
     * Returns a builder, not a component, so callers can build fresh GamesComponent instances;
     * AlmeLixApplication builds one on each gamesComponent read.
     */
    fun gamesComponent(): GamesComponent.Builder

    fun gson(): Gson

    /**
     * Passed to registerActivityLifecycleCallbacks in AlmeLixApplication.onCreate, so its type
     * must implement Application.ActivityLifecycleCallbacks.
     */
    fun applicationState(): ApplicationState

    fun deviceInfoHelper(): DeviceInfoHelper

    fun analyticsManager(): AnalyticsManager

    fun nativeAdManager(): NativeAdManager

    fun notificationSender(): NotificationSender

    fun welcomePresenter(): WelcomePresenter

    fun splashPresenter(): SplashPresenter

    fun profilePresenter(): ProfilePresenter

    fun incentivizedCampaignManager(): IncentivizedCampaignManager

    fun loginService(): LoginService

    fun captchaPresenter(): CaptchaPresenter

    fun tokenHolder(): TokenHolder

    fun networkService(): NetworkService

    fun mainPresenter(): MainPresenter

    fun inject(notificationsListenerService: NotificationsListenerService)

    fun notificationDispatcher(): NotificationDispatcher

    fun giftPresenter(): GiftPresenter

    fun offerStatsService(): OfferStatsService

    fun missionPresenter(): MissionPresenter

    fun contactsPresenter(): ContactsPresenter

    fun earnPresenter(): EarnPresenter

    fun videoPresenter(): VideoPresenter

    fun rewardPresenter(): RewardPresenter

    fun servicesManager() : ServicesManager

}
