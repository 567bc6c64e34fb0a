/*
 * Dagger module that builds the app's shared object graph from the AlmeLixApplication passed to
 * its constructor. Most providers are scoped @Singleton, so Dagger calls each once per component
 * and reuses the result; ResultPresenter is the exception and is rebuilt for every injection.
 * Storage flows from Application to the default SharedPreferences and then to TokenHolder, which
 * feeds RetrofitFactory. RetrofitFactory then supplies the Gson, the debug flag and the token
 * interceptor used to build the three Retrofit API interfaces. Those interfaces back the services,
 * offer sources and ad objects built further down.
 */
package me.almelix.injection

import android.app.Application
import android.preference.PreferenceManager
import android.content.SharedPreferences

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.DeviceInfoHelper
import com.weldavik.core.TokenHolder
import com.weldavik.games.ErrorLoadingWrapperCreator
import com.weldavik.games.GamesManager
import com.weldavik.games.GamesNetworkService
import com.weldavik.games.result.ResultPresenter
import com.weldavik.mediation.NativeAdFetcher
import com.weldavik.mediation.NativeAdManager
import com.weldavik.mediation.NativeAdProvider
import com.weldavik.mediation.UrlOpener
import com.weldavik.mediation.appnext.AppNextAdProvider
import com.weldavik.mediation.avocarrot.AvocarrotJavaAdProvider
import com.weldavik.mvvm.Messages
import com.weldavik.store.StoreCreator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import me.almelix.R
import me.almelix.base.AlmeLixErrorLoadingWrapperCreator
import me.almelix.main.video.VideoAvailability
import me.almelix.networking.NetworkService
import me.almelix.push.NotificationSender
import me.almelix.push.VideoNotificationScheduler
import me.almelix.services.AdscendWrapper
import me.almelix.services.CoinsService
import me.almelix.services.FirebaseLoginService
import me.almelix.services.GiftsService
import me.almelix.services.LoginService
import me.almelix.services.MissionsService
import me.almelix.services.Navigator
import me.almelix.services.offers.AdscendDirectOfferService
import me.almelix.services.offers.OfferService
import me.almelix.services.offers.OfferStatsService
import me.almelix.services.offers.VeldaVexDirectOfferService
import me.almelix.services.offers.mobave.MobaveApi
import me.almelix.services.offers.mobave.MobaveDirectOfferService
import me.almelix.utility.IncentivizedCampaignManager
import me.almelix.utility.RemoteConfig
import me.almelix.utility.Snackbars

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor argument is kept so providers can hand the application context to platform and
 * library objects without asking Dagger for it.
 */
@Module
class AlmeLixApplicationModule(private val application: AlmeLixApplication) {

    /**
     * Gson with default settings; RetrofitFactory and StoreCreator both receive this same
     * singleton, so one instance handles their JSON.
     */
    @Provides
    @Singleton
    fun gson(): Gson = GsonBuilder().create()

    /**
     * The tracker is built from the R.xml.global_tracker resource, and both analytics instances
     * are fetched with the application context rather than an activity.
     */
    @Provides
    @Singleton
    fun analyticsManager(tokenHolder: TokenHolder): AnalyticsManager =
            AnalyticsManager(GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker),
                    FirebaseAnalytics.getInstance(application), tokenHolder, true)

    /**
     * The API providers below read only factory.debug, factory.gson and factory.tokenInterceptor()
     * from this object.
     */
    @Provides
    @Singleton
    fun retrofitFactory(tokenHolder: TokenHolder, gson: Gson): RetrofitFactory =
            RetrofitFactory(tokenHolder, gson, false)

    @Provides
    @Singleton
    fun networkService(factory: RetrofitFactory): NetworkService {
        // The base URL comes from the almelix.serverUrl system property when it is set, otherwise
        // from the built-in default. Retrofit rejects a base URL whose path does not end in a
        // slash, so an override must keep the trailing '/'.
        val baseUrl = serverUrl()
        val tokenInterceptor = factory.tokenInterceptor()
        val okHttpBuilder = OkHttpClient.Builder()
        // Full-body logging is added only when the factory reports debug. It is added before the
        // token interceptor, so it runs first and logs each request as it was before that
        // interceptor ran.
        if (factory.debug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpBuilder.addInterceptor(interceptor)
        }
        // tokenInterceptor() may return null, and then requests go out without it; a non-null
        // function is wrapped with the Interceptor SAM constructor to fit OkHttp's interface.
        if (tokenInterceptor != null)
            okHttpBuilder.addInterceptor(Interceptor(tokenInterceptor))
        // Calls return RxJava2 types through the call adapter, and bodies are parsed with the
        // factory's shared Gson.
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(factory.gson))
                .client(okHttpBuilder.build()).baseUrl(baseUrl)
                .build().create(NetworkService::class.java)
    }

    @Provides
    @Singleton
    fun mobaveApi(factory: RetrofitFactory): MobaveApi {
        // No token interceptor here: this is a third-party API
        val okHttpBuilder = OkHttpClient.Builder()
        // Same logging rule as networkService, but on a separate OkHttpClient that carries no
        // token interceptor.
        if (factory.debug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpBuilder.addInterceptor(interceptor)
        }
        // The base URL can be overridden with the almelix.mobaveUrl system property, and the same
        // trailing-slash rule applies.
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(factory.gson))
                .client(okHttpBuilder.build()).baseUrl(System.getProperty("almelix.mobaveUrl", "http://platform.mobileavenue.com/api/"))
                .build().create(MobaveApi::class.java)
    }

    /**
     * Exposes the constructor argument as a plain Application so providers such as providePrefs
     * and nativeAdFetcher can take it as a parameter.
     */
    @Provides
    @Singleton
    fun application(): Application = application

    /**
     * TokenHolder, VideoAvailability, Navigator and OfferService all get this one default
     * preferences file, so their keys share a single namespace.
     */
    @Provides
    @Singleton
    fun providePrefs(application: Application): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)

    @Provides
    @Singleton
    fun provideVideoAvailability(prefs: SharedPreferences, analyticsManager: AnalyticsManager,
                                 videoNotificationScheduler: VideoNotificationScheduler): VideoAvailability =
            VideoAvailability(prefs, analyticsManager, videoNotificationScheduler, 1200L)

    @Provides
    @Singleton
    fun provideRemoteConfig(): RemoteConfig = RemoteConfig(false)

    @Provides
    @Singleton
    fun provideStoreCreator(gson: Gson): StoreCreator = StoreCreator(gson, application)

    @Provides
    @Singleton
    fun provideGiftsService(networkService: NetworkService,
                               storeCreator: StoreCreator): GiftsService =
            GiftsService(networkService, storeCreator)

    @Provides
    @Singleton
    fun provideMissionsService(networkService: NetworkService,
                               storeCreator: StoreCreator): MissionsService =
            MissionsService(networkService, storeCreator)

    /**
     * The trailing {} gives CoinsService a callback that does nothing when invoked.
     */
    @Provides
    @Singleton
    fun provideCoinsService(networkService: NetworkService,
                            storeCreator: StoreCreator,
                            tokenHolder: TokenHolder): CoinsService =
            CoinsService(networkService, storeCreator, tokenHolder, {})

    @Provides
    @Singleton
    fun provideAdscendDirectOfferService(deviceInfoHelper: DeviceInfoHelper,
                                                 adscendWrapper: AdscendWrapper): AdscendDirectOfferService =
            AdscendDirectOfferService(deviceInfoHelper, adscendWrapper)

    @Provides
    @Singleton
    fun mobaveDirectOfferService(tokenHolder: TokenHolder, deviceInfoHelper: DeviceInfoHelper,
                                 mobaveApi: MobaveApi): MobaveDirectOfferService =
            MobaveDirectOfferService(tokenHolder, deviceInfoHelper, mobaveApi, false)

    /**
     * Dagger keys bindings by return type, so this method is the OfferService binding whatever its
     * name. It combines the three direct offer sources with stats, remote config and prefs.
     */
    @Provides
    @Singleton
    fun provideWelcomeInfoService(adscendDirectOfferService: AdscendDirectOfferService,
                                 mobaveDirectOfferService: MobaveDirectOfferService,
                                 veldaVexDirectOfferService: VeldaVexDirectOfferService,
                                 offerStatsService: OfferStatsService,
                                 remoteConfig: RemoteConfig,
                                 prefs: SharedPreferences): OfferService =
            OfferService(adscendDirectOfferService, mobaveDirectOfferService, veldaVexDirectOfferService, offerStatsService, remoteConfig, prefs)

    @Provides
    @Singleton
    fun provideAdscendWrapper(tokenHolder: TokenHolder): AdscendWrapper {
        return AdscendWrapper(application, tokenHolder)
    }

    @Provides
    @Singleton
    fun provideErrorLoadingWrapperCreator(): ErrorLoadingWrapperCreator =
            AlmeLixErrorLoadingWrapperCreator()

    /**
     * Built like networkService, against the same server URL and with the same logging and token
     * rules, but as its own OkHttpClient and Retrofit instance.
     */
    @Provides
    @Singleton
    fun gamesNetworkService(factory: RetrofitFactory): GamesNetworkService {
        val baseUrl = serverUrl()
        val tokenInterceptor = factory.tokenInterceptor()
        val okHttpBuilder = OkHttpClient.Builder()
        if (factory.debug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpBuilder.addInterceptor(interceptor)
        }
        if (tokenInterceptor != null)
            okHttpBuilder.addInterceptor(Interceptor(tokenInterceptor))
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(factory.gson))
                .client(okHttpBuilder.build()).baseUrl(baseUrl)
                .build().create(GamesNetworkService::class.java)
    }

    @Provides
    @Singleton
    fun messages(): Messages = Messages(application)

    @Provides
    @Singleton
    fun snackbars(): Snackbars = Snackbars()

    @Provides
    @Singleton
    fun firebaseLoginService(): FirebaseLoginService = FirebaseLoginService()

    @Provides
    @Singleton
    fun offerStatsService(deviceInfoHelper: DeviceInfoHelper,
                          analyticsManager: AnalyticsManager,
                          remoteConfig: RemoteConfig
    ): OfferStatsService = OfferStatsService(deviceInfoHelper, analyticsManager, remoteConfig)

    @Provides
    @Singleton
    fun navigator(remoteConfig: RemoteConfig, prefs: SharedPreferences): Navigator =
            Navigator(remoteConfig, prefs)

    /**
     * ApplicationState comes from the singleton provider below, so NotificationSender holds the
     * same instance as every other place that injects it.
     */
    @Provides
    @Singleton
    fun notificationSender(analyticsManager: AnalyticsManager,
                           applicationState: ApplicationState,
                           offerStatsService: OfferStatsService): NotificationSender =
            NotificationSender(application, analyticsManager, applicationState, offerStatsService)

    @Provides
    @Singleton
    fun applicationState(): ApplicationState = ApplicationState()

    @Provides
    @Singleton
    fun videoNotificationScheduler(): VideoNotificationScheduler = VideoNotificationScheduler(application)

    fun serverUrl(): String = System.getProperty("almelix.serverUrl", "https://app-server.example/")

    @Provides
    @Singleton
    fun urlOpener(): UrlOpener = UrlOpener()

    @Provides
    @Singleton
    fun nativeAdFetcher(app: Application, deviceInfoHelper: DeviceInfoHelper, analyticsManager: AnalyticsManager): NativeAdFetcher {
        // Country lookup and event sending are passed as bound method references, so the fetcher
        // calls back into these exact singleton instances. The ad providers are listed in the
        // order they are declared here.
        return NativeAdFetcher(
                deviceInfoHelper::getCountry, analyticsManager::sendEvent,
                listOf<NativeAdProvider>(
                        AppNextAdProvider(app, "APPNEXT_PLACEMENT_ID_PLACEHOLDER"),
                        AvocarrotJavaAdProvider("AVOCARROT_ID_PLACEHOLDER_1", "AVOCARROT_ID_PLACEHOLDER_2", false)
                ))
    }

    /**
     * Receives the singleton NativeAdFetcher, plus fresh bound references to the same
     * DeviceInfoHelper and AnalyticsManager singletons used by the fetcher.
     */
    @Provides
    @Singleton
    fun nativeAdManager(nativeAdFetcher: NativeAdFetcher, deviceInfoHelper: DeviceInfoHelper, analyticsManager: AnalyticsManager): NativeAdManager =
            NativeAdManager(nativeAdFetcher, deviceInfoHelper::getCountry, analyticsManager::sendEvent)

    @Provides
    @Singleton
    fun deviceInfoHelper(): DeviceInfoHelper = DeviceInfoHelper(application)

    @Provides
    @Singleton
    fun tokenHolder(prefs: SharedPreferences): TokenHolder = TokenHolder(prefs)

    /**
     * This provider is not scoped, so each injection point gets a new presenter.
     * coinsService::fetchCoins is bound to the singleton CoinsService, so every presenter calls
     * into that one instance.
     */
    @Provides
    fun resultPresenter(gamesManager: GamesManager, coinsService: CoinsService, messages: Messages,
                        analyticsManager: AnalyticsManager): ResultPresenter =
            ResultPresenter(gamesManager, coinsService::fetchCoins, messages, analyticsManager)

    /**
     * The return type LoginService is inferred, and that is the key Dagger binds it under. The
     * referrer lambda captures incentivizedCampaignManager and runs sendReferrerUrl only when
     * LoginService invokes it, not while the graph is built. The terms address is a fixed literal
     * separate from serverUrl(), so overriding almelix.serverUrl does not change it.
     */
    @Provides
    @Singleton
    fun loginService(networkService: NetworkService, deviceInfoHelper: DeviceInfoHelper,
                     tokenHolder: TokenHolder, firebaseLoginService: FirebaseLoginService, analyticsManager: AnalyticsManager,
                     coinsService: CoinsService, missionsService: MissionsService,
                     incentivizedCampaignManager: IncentivizedCampaignManager) =
            LoginService(networkService, deviceInfoHelper,
                    tokenHolder, firebaseLoginService,
                    analyticsManager, coinsService,
                    missionsService, { incentivizedCampaignManager.sendReferrerUrl() },
                    false, "1.6.12", 141,
                    R.mipmap.ic_launcher, "https://app-server.example/terms/")

    /**
     * The return type GamesManager is inferred and used as the binding key; the instance wraps the
     * singleton GamesNetworkService.
     */
    @Provides
    @Singleton
    fun gamesManager(gamesNetworkService: GamesNetworkService) = GamesManager(gamesNetworkService)
}
