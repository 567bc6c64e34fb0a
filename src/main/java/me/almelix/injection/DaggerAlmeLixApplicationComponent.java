/*
 * Wires the application's object graph from a single AlmeLixApplicationModule. Builder collects
 * the module, the private constructor runs initialize, and initialize links each provider to the
 * providers of its dependencies. The interface accessors then just call get() on those fields.
 * Providers wrapped in DoubleCheck.provider build their object on the first get() and return that
 * same instance afterwards for the life of this component; the presenter providers are plain
 * factories, so they build a new object per call. initialize only links providers together, so
 * objects are created lazily when an accessor or a dependent object first asks. Games screens get
 * a child component through gamesComponent(), whose inner implementation reads the parent's
 * provider fields directly.
 */
package me.almelix.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.core.TokenHolder;
import com.weldavik.games.ErrorLoadingWrapperCreator;
import com.weldavik.games.GameLayoutManager;
import com.weldavik.games.GameLayoutManager_Factory;
import com.weldavik.games.GamesComponent;
import com.weldavik.games.GamesManager;
import com.weldavik.games.GamesNetworkService;
import com.weldavik.games.fingerspinner.FingerSpinnerPresenter;
import com.weldavik.games.fingerspinner.FingerSpinnerPresenter_Factory;
import com.weldavik.games.result.ResultPresenter;
import com.weldavik.games.start.StartGamePresenter;
import com.weldavik.games.start.StartGamePresenter_Factory;
import com.weldavik.games.tris.TrisPresenter;
import com.weldavik.games.tris.TrisPresenter_Factory;
import com.weldavik.mediation.NativeAdFetcher;
import com.weldavik.mediation.NativeAdManager;
import com.weldavik.mvvm.Messages;
import com.weldavik.store.StoreCreator;

import javax.inject.Provider;

import me.almelix.captcha.CaptchaPresenter;
import me.almelix.captcha.CaptchaPresenter_Factory;
import me.almelix.contacts.ContactsPresenter;
import me.almelix.contacts.ContactsPresenter_Factory;
import me.almelix.earn.EarnPresenter;
import me.almelix.earn.EarnPresenter_Factory;
import me.almelix.main.MainPresenter;
import me.almelix.main.MainPresenter_Factory;
import me.almelix.main.gift.GiftPresenter;
import me.almelix.main.gift.GiftPresenter_Factory;
import me.almelix.main.mission.MissionPresenter;
import me.almelix.main.mission.MissionPresenter_Factory;
import me.almelix.main.video.VideoAvailability;
import me.almelix.main.video.VideoPresenter;
import me.almelix.main.video.VideoPresenter_Factory;
import me.almelix.networking.ConnectionManager;
import me.almelix.networking.ConnectionManager_Factory;
import me.almelix.networking.NetworkService;
import me.almelix.profile.ProfilePresenter;
import me.almelix.profile.ProfilePresenter_Factory;
import me.almelix.push.NotificationDispatcher;
import me.almelix.push.NotificationDispatcher_Factory;
import me.almelix.push.NotificationSender;
import me.almelix.push.NotificationsListenerService;
import me.almelix.push.VideoNotificationScheduler;
import me.almelix.reward.RewardPresenter;
import me.almelix.reward.RewardPresenter_Factory;
import me.almelix.services.AdscendWrapper;
import me.almelix.services.CoinsService;
import me.almelix.services.FirebaseLoginService;
import me.almelix.services.GiftsService;
import me.almelix.services.LoginService;
import me.almelix.services.MissionsService;
import me.almelix.services.Navigator;
import me.almelix.services.ServicesManager;
import me.almelix.services.ServicesManager_Factory;
import me.almelix.services.offers.AdscendDirectOfferService;
import me.almelix.services.offers.OfferService;
import me.almelix.services.offers.OfferStatsService;
import me.almelix.services.offers.VeldaVexDirectOfferService;
import me.almelix.services.offers.VeldaVexDirectOfferService_Factory;
import me.almelix.services.offers.mobave.MobaveApi;
import me.almelix.services.offers.mobave.MobaveDirectOfferService;
import me.almelix.splash.SplashPresenter;
import me.almelix.splash.SplashPresenter_Factory;
import me.almelix.utility.IncentivizedCampaignManager;
import me.almelix.utility.IncentivizedCampaignManager_Factory;
import me.almelix.utility.RemoteConfig;
import me.almelix.utility.Snackbars;
import me.almelix.welcome.WelcomePresenter;
import me.almelix.welcome.WelcomePresenter_Factory;

/**
 * Each instance owns its own cached objects. Two components built from two builder() chains
 * therefore hold two separate TokenHolder, NetworkService and other cached instances, even when
 * they are given the same module.
 */
public final class DaggerAlmeLixApplicationComponent implements
    AlmeLixApplicationComponent {
  /**
   * Every provider field is null until initialize assigns it. The shown code assigns each field
   * once and never reassigns it afterwards.
   */
  private Provider<Gson> gsonProvider;

  private Provider<NetworkService> networkServiceProvider;

  private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> providePrefsProvider;

  private Provider<RetrofitFactory> retrofitFactoryProvider;

  private Provider<GamesComponent.Builder> gamesComponentProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<FirebaseLoginService> firebaseLoginServiceProvider;

  private Provider<StoreCreator> provideStoreCreatorProvider;

  private Provider<CoinsService> provideCoinsServiceProvider;

  private Provider<MissionsService> provideMissionsServiceProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<Messages> messagesProvider;

  private Provider<GiftsService> provideGiftsServiceProvider;

  private Provider<AdscendWrapper> provideAdscendWrapperProvider;

  private Provider<AdscendDirectOfferService> provideAdscendDirectOfferServiceProvider;

  private Provider<MobaveApi> mobaveApiProvider;

  private Provider<MobaveDirectOfferService> mobaveDirectOfferServiceProvider;

  private Provider<VeldaVexDirectOfferService> veldaVexDirectOfferServiceProvider;

  /**
   * Despite its name, this field holds the combined OfferService. The welcome, mission and
   * notification-dispatch code all read it, so they share one instance.
   */
  private Provider<OfferService> provideWelcomeInfoServiceProvider;

  private Provider<Snackbars> snackbarsProvider;

  private Provider<GamesNetworkService> gamesNetworkServiceProvider;

  private Provider<GamesManager> gamesManagerProvider;

  private Provider<VideoNotificationScheduler> videoNotificationSchedulerProvider;

  private Provider<VideoAvailability> provideVideoAvailabilityProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<NativeAdFetcher> nativeAdFetcherProvider;

  private Provider<ErrorLoadingWrapperCreator> provideErrorLoadingWrapperCreatorProvider;

  private Provider<ResultPresenter> resultPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private Provider<CaptchaPresenter> captchaPresenterProvider;

  private Provider<ContactsPresenter> contactsPresenterProvider;

  private Provider<EarnPresenter> earnPresenterProvider;

  private Provider<GiftPresenter> giftPresenterProvider;

  private Provider<ServicesManager> servicesManagerProvider;

  private Provider<MissionPresenter> missionPresenterProvider;

  private Provider<VideoPresenter> videoPresenterProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<RewardPresenter> rewardPresenterProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<TokenHolder> tokenHolderProvider;

  private Provider<OfferStatsService> offerStatsServiceProvider;

  private Provider<NotificationSender> notificationSenderProvider;

  private Provider<NotificationDispatcher> notificationDispatcherProvider;

  private Provider<ApplicationState> applicationStateProvider;

  private Provider<NativeAdManager> nativeAdManagerProvider;

  private Provider<IncentivizedCampaignManager> incentivizedCampaignManagerProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing module.
   * initialize must run here before any accessor is used, because the accessors dereference
   * provider fields that stay null until then.
   */
  private DaggerAlmeLixApplicationComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; on the shown path build() always
    // passes this, so it is never null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current value of the provider fields passed
   * to it, so a dependency's field must be assigned on an earlier line. For example,
   * tokenHolderProvider is set after providePrefsProvider, which it takes, and before
   * retrofitFactoryProvider, which takes it. Moving a line above its dependency would hand the
   * factory a null provider.
   */
  private void initialize(final Builder builder) {
    // Cached, so the single Gson instance is shared by the retrofit factory, the store creator and
    // anyone calling gson().
    this.gsonProvider = DoubleCheck.provider(AlmeLixApplicationModule_GsonFactory.create(builder.almeLixApplicationModule));
    this.applicationProvider = DoubleCheck.provider(AlmeLixApplicationModule_ApplicationFactory.create(builder.almeLixApplicationModule));
    // The preferences depend on applicationProvider, so the first preferences request also makes
    // the module produce the Application; both results are then cached.
    this.providePrefsProvider = DoubleCheck.provider(AlmeLixApplicationModule_ProvidePrefsFactory.create(builder.almeLixApplicationModule, applicationProvider));
    // One token holder is shared by every consumer below that takes it, including the analytics,
    // coins, login, offer and services-manager providers, so they all see the same stored token
    // state.
    this.tokenHolderProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_TokenHolderFactory
            .create(builder.almeLixApplicationModule, providePrefsProvider));
    // A first networkService() call runs this chain: networkServiceProvider.get() calls
    // retrofitFactoryProvider.get(), which calls tokenHolderProvider.get(), then
    // providePrefsProvider.get(), then applicationProvider.get(). Each result is cached, so the
    // later offer API and games network service reuse the same RetrofitFactory.
    this.retrofitFactoryProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_RetrofitFactoryFactory.create(builder.almeLixApplicationModule, tokenHolderProvider, gsonProvider));
    this.networkServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_NetworkServiceFactory
            .create(builder.almeLixApplicationModule, retrofitFactoryProvider));
    this.deviceInfoHelperProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_DeviceInfoHelperFactory
            .create(builder.almeLixApplicationModule));
    // Not wrapped in DoubleCheck, so each gamesComponent() call returns a fresh
    // GamesComponentBuilder. Each build() on it then yields a separate games component that still
    // shares this component's cached objects.
    this.gamesComponentProvider = new Factory<GamesComponent.Builder>() {
      @Override
      public GamesComponent.Builder get() {
        return new GamesComponentBuilder();
      }
    };
    // The analytics manager depends only on the token holder. Because it is cached, every
    // presenter and service below that takes it receives the same instance.
    this.analyticsManagerProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_AnalyticsManagerFactory.create(
            builder.almeLixApplicationModule, tokenHolderProvider));
    this.firebaseLoginServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_FirebaseLoginServiceFactory
            .create(builder.almeLixApplicationModule));
    this.provideStoreCreatorProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideStoreCreatorFactory.create(
            builder.almeLixApplicationModule, gsonProvider));
    // The coins service combines the network service, the store creator and the token holder. All
    // three must already be assigned, which the lines above guarantee.
    this.provideCoinsServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideCoinsServiceFactory.create(
            builder.almeLixApplicationModule, networkServiceProvider,
            provideStoreCreatorProvider, tokenHolderProvider));
    this.provideMissionsServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideMissionsServiceFactory.create(
            builder.almeLixApplicationModule, networkServiceProvider, provideStoreCreatorProvider));
    // Built through the class's own factory rather than a module method, yet still cached. It has
    // to be assigned before loginServiceProvider, which takes it as its last argument.
    this.incentivizedCampaignManagerProvider =
        DoubleCheck.provider(IncentivizedCampaignManager_Factory.create(networkServiceProvider,
            deviceInfoHelperProvider, tokenHolderProvider));
    // This is the widest dependency point among the services, with eight providers. Every one of
    // them must be assigned above this line; requesting the login service the first time also
    // materialises any of those that were not yet created.
    this.loginServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_LoginServiceFactory.create(
            builder.almeLixApplicationModule, networkServiceProvider, deviceInfoHelperProvider,
            tokenHolderProvider, firebaseLoginServiceProvider, analyticsManagerProvider,
            provideCoinsServiceProvider, provideMissionsServiceProvider,
            incentivizedCampaignManagerProvider));
    this.provideRemoteConfigProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideRemoteConfigFactory
            .create(builder.almeLixApplicationModule));
    this.navigatorProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_NavigatorFactory.create(
            builder.almeLixApplicationModule, provideRemoteConfigProvider, providePrefsProvider));
    this.messagesProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_MessagesFactory
            .create(builder.almeLixApplicationModule));
    // Unlike most services, the presenter factories are stored without the DoubleCheck.provider wrapping used for
    // the services. The first argument of every presenter factory is MembersInjectors.noOp().
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.noOp(), analyticsManagerProvider, loginServiceProvider,
            provideRemoteConfigProvider, navigatorProvider, messagesProvider);
    // Cached and shared. The main, mission and video presenters all receive this same
    // ServicesManager instance.
    this.servicesManagerProvider =
        DoubleCheck.provider(ServicesManager_Factory.create(analyticsManagerProvider, tokenHolderProvider,
            deviceInfoHelperProvider, provideRemoteConfigProvider));
    this.provideGiftsServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideGiftsServiceFactory.create(
            builder.almeLixApplicationModule, networkServiceProvider, provideStoreCreatorProvider));
    // For example, two mainPresenter() calls give two different MainPresenter objects. Both hold
    // the same coins service, gifts service and preferences instances, because those providers are
    // cached.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.noOp(),
            provideCoinsServiceProvider, servicesManagerProvider, provideGiftsServiceProvider,
            analyticsManagerProvider, messagesProvider, providePrefsProvider);
    this.provideAdscendWrapperProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideAdscendWrapperFactory.create(
            builder.almeLixApplicationModule, tokenHolderProvider));
    this.provideAdscendDirectOfferServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideAdscendDirectOfferServiceFactory.create(
            builder.almeLixApplicationModule, deviceInfoHelperProvider, provideAdscendWrapperProvider));
    this.mobaveApiProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_MobaveApiFactory.create(
            builder.almeLixApplicationModule, retrofitFactoryProvider));
    this.mobaveDirectOfferServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_MobaveDirectOfferServiceFactory.create(
            builder.almeLixApplicationModule, tokenHolderProvider, deviceInfoHelperProvider,
            mobaveApiProvider));
    // Built through its own factory with only the token holder and device info, unlike the two
    // module-built direct offer services above.
    this.veldaVexDirectOfferServiceProvider =
        DoubleCheck.provider(VeldaVexDirectOfferService_Factory.create(tokenHolderProvider,
            deviceInfoHelperProvider));
    this.offerStatsServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_OfferStatsServiceFactory.create(
            builder.almeLixApplicationModule, deviceInfoHelperProvider, analyticsManagerProvider,
            provideRemoteConfigProvider));
    // The field name says welcome info, but the type is OfferService. The Mission presenter and
    // the notification dispatcher also use it. It combines the Adscend, Mobave and VeldaVex
    // direct services with offer stats, remote config and preferences, so all six must be assigned
    // first.
    this.provideWelcomeInfoServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideWelcomeInfoServiceFactory.create(
            builder.almeLixApplicationModule, provideAdscendDirectOfferServiceProvider,
            mobaveDirectOfferServiceProvider, veldaVexDirectOfferServiceProvider,
            offerStatsServiceProvider, provideRemoteConfigProvider, providePrefsProvider));
    // The welcome presenter takes both the combined offer service and offer stats. Because both
    // are cached, the stats instance it gets directly is the same one used inside the combined
    // service.
    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(
            MembersInjectors.noOp(), analyticsManagerProvider,
            provideWelcomeInfoServiceProvider, offerStatsServiceProvider, messagesProvider);
    this.captchaPresenterProvider =
        CaptchaPresenter_Factory.create(
            MembersInjectors.noOp(), analyticsManagerProvider,
            networkServiceProvider, provideCoinsServiceProvider, messagesProvider);
    this.snackbarsProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_SnackbarsFactory
            .create(builder.almeLixApplicationModule));
    this.contactsPresenterProvider =
        ContactsPresenter_Factory.create(
            MembersInjectors.noOp(), networkServiceProvider,
            analyticsManagerProvider, messagesProvider, snackbarsProvider);
    this.earnPresenterProvider =
        EarnPresenter_Factory.create(
            MembersInjectors.noOp(), analyticsManagerProvider,
            provideCoinsServiceProvider, provideGiftsServiceProvider, messagesProvider);
    this.giftPresenterProvider =
        GiftPresenter_Factory.create(
            MembersInjectors.noOp(), provideCoinsServiceProvider,
            provideGiftsServiceProvider, messagesProvider);
    // Uses the same cached retrofit factory as networkServiceProvider, so both network services
    // share one underlying factory and the token holder behind it.
    this.gamesNetworkServiceProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_GamesNetworkServiceFactory.create(
            builder.almeLixApplicationModule, retrofitFactoryProvider));
    this.gamesManagerProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_GamesManagerFactory.create(
            builder.almeLixApplicationModule, gamesNetworkServiceProvider));
    this.videoNotificationSchedulerProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_VideoNotificationSchedulerFactory
            .create(builder.almeLixApplicationModule));
    this.provideVideoAvailabilityProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideVideoAvailabilityFactory.create(
            builder.almeLixApplicationModule, providePrefsProvider, analyticsManagerProvider,
            videoNotificationSchedulerProvider));
    // The mission presenter needs the games manager and video availability, which is why both are
    // assigned just above it.
    this.missionPresenterProvider =
        MissionPresenter_Factory.create(
            MembersInjectors.noOp(), servicesManagerProvider,
            provideMissionsServiceProvider, gamesManagerProvider, provideWelcomeInfoServiceProvider,
            provideVideoAvailabilityProvider, messagesProvider);
    // The connection manager depends only on the Application, so its first use triggers at most
    // the Application lookup.
    this.connectionManagerProvider =
        DoubleCheck.provider(ConnectionManager_Factory.create(applicationProvider));
    this.videoPresenterProvider =
        VideoPresenter_Factory.create(
            MembersInjectors.noOp(), connectionManagerProvider,
            servicesManagerProvider, provideVideoAvailabilityProvider, messagesProvider);
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.noOp(), analyticsManagerProvider, messagesProvider,
            loginServiceProvider, navigatorProvider);
    this.rewardPresenterProvider =
        RewardPresenter_Factory.create(
            MembersInjectors.noOp(), networkServiceProvider,
            analyticsManagerProvider, messagesProvider);
    // ApplicationState is assigned before the notification sender and dispatcher, because both
    // take it.
    this.applicationStateProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ApplicationStateFactory
            .create(builder.almeLixApplicationModule));
    this.notificationSenderProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_NotificationSenderFactory.create(
            builder.almeLixApplicationModule, analyticsManagerProvider, applicationStateProvider,
            offerStatsServiceProvider));
    // The dispatcher takes the sender, so notificationSenderProvider has to be assigned first.
    // Both providers are cached, so the dispatcher and notificationSender() hand out the same
    // sender.
    this.notificationDispatcherProvider =
        DoubleCheck.provider(NotificationDispatcher_Factory.create(applicationStateProvider,
            provideCoinsServiceProvider, provideMissionsServiceProvider, analyticsManagerProvider,
            offerStatsServiceProvider, notificationSenderProvider, provideWelcomeInfoServiceProvider));
    this.nativeAdFetcherProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_NativeAdFetcherFactory.create(
            builder.almeLixApplicationModule, applicationProvider, deviceInfoHelperProvider,
            analyticsManagerProvider));
    this.nativeAdManagerProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_NativeAdManagerFactory.create(
            builder.almeLixApplicationModule, nativeAdFetcherProvider, deviceInfoHelperProvider,
            analyticsManagerProvider));
    // The shown code uses this creator and the native ad manager only from the games component.
    // That component reads these outer fields when its methods are called.
    this.provideErrorLoadingWrapperCreatorProvider =
        DoubleCheck.provider(AlmeLixApplicationModule_ProvideErrorLoadingWrapperCreatorFactory
            .create(builder.almeLixApplicationModule));
    // The result presenter is made through a module factory and has no DoubleCheck.provider wrapping. It is
    // exposed only through GamesComponentImpl.resultPresenter().
    this.resultPresenterProvider =
        AlmeLixApplicationModule_ResultPresenterFactory.create(
            builder.almeLixApplicationModule, gamesManagerProvider, provideCoinsServiceProvider,
            messagesProvider, analyticsManagerProvider);
  }

  /**
   * Every accessor below returns get() on its field. For cached providers, repeated calls return
   * the same object; for the presenter factories, each call returns a new presenter.
   */
  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public NetworkService networkService() {
    return networkServiceProvider.get();
  }

  @Override
  public DeviceInfoHelper deviceInfoHelper() {
    return deviceInfoHelperProvider.get();
  }

  /**
   * The service passed in goes to whatever MembersInjectors.noOp() returns; no provider from this component is
   * given to it here.
   */
  @Override
  public void inject(NotificationsListenerService notificationsListenerService) {
    MembersInjectors.noOp().injectMembers(notificationsListenerService);
  }

  /**
   * Returns a fresh builder on each call; the caller must call build() on it to get a games
   * component.
   */
  @Override
  public GamesComponent.Builder gamesComponent() {
    return gamesComponentProvider.get();
  }

  @Override
  public SplashPresenter splashPresenter() {
    return splashPresenterProvider.get();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public MainPresenter mainPresenter() {
    return mainPresenterProvider.get();
  }

  @Override
  public WelcomePresenter welcomePresenter() {
    return welcomePresenterProvider.get();
  }

  @Override
  public CaptchaPresenter captchaPresenter() {
    return captchaPresenterProvider.get();
  }

  @Override
  public ContactsPresenter contactsPresenter() {
    return contactsPresenterProvider.get();
  }

  @Override
  public EarnPresenter earnPresenter() {
    return earnPresenterProvider.get();
  }

  @Override
  public GiftPresenter giftPresenter() {
    return giftPresenterProvider.get();
  }

  /**
   * Returns the cached instance, which is the same object the main, mission and video presenters
   * received.
   */
  @Override
  public ServicesManager servicesManager() {
    return servicesManagerProvider.get();
  }

  @Override
  public MissionPresenter missionPresenter() {
    return missionPresenterProvider.get();
  }

  @Override
  public VideoPresenter videoPresenter() {
    return videoPresenterProvider.get();
  }

  @Override
  public ProfilePresenter profilePresenter() {
    return profilePresenterProvider.get();
  }

  @Override
  public RewardPresenter rewardPresenter() {
    return rewardPresenterProvider.get();
  }

  @Override
  public LoginService loginService() {
    return loginServiceProvider.get();
  }

  @Override
  public TokenHolder tokenHolder() {
    return tokenHolderProvider.get();
  }

  @Override
  public OfferStatsService offerStatsService() {
    return offerStatsServiceProvider.get();
  }

  @Override
  public NotificationSender notificationSender() {
    return notificationSenderProvider.get();
  }

  @Override
  public NotificationDispatcher notificationDispatcher() {
    return notificationDispatcherProvider.get();
  }

  @Override
  public ApplicationState applicationState() {
    return applicationStateProvider.get();
  }

  @Override
  public NativeAdManager nativeAdManager() {
    return nativeAdManagerProvider.get();
  }

  @Override
  public IncentivizedCampaignManager incentivizedCampaignManager() {
    return incentivizedCampaignManagerProvider.get();
  }

  /**
   * Holds no settings of its own. build() creates a games component bound to the enclosing
   * application component.
   */
  private final class GamesComponentBuilder implements GamesComponent.Builder {
    @Override
    public GamesComponent build() {
      // Each build() makes a new GamesComponentImpl, so presenter providers are not shared between
      // two games components, while every cached parent object is.
      return new GamesComponentImpl(this);
    }
  }

  /**
   * An inner, non-static class, so its initialize and accessors read the enclosing component's
   * provider fields directly. As a result, every games component sees the same GamesManager,
   * Messages and analytics instances as the parent.
   */
  private final class GamesComponentImpl implements GamesComponent {
    private Provider<GameLayoutManager> gameLayoutManagerProvider;

    private Provider<StartGamePresenter> startGamePresenterProvider;

    private Provider<FingerSpinnerPresenter> fingerSpinnerPresenterProvider;

    private Provider<TrisPresenter> trisPresenterProvider;

    /**
     * As in the outer class, the assert runs only with assertions enabled;
     * GamesComponentBuilder.build() always passes itself.
     */
    private GamesComponentImpl(GamesComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * The presenter factories built here are unscoped, so each start, spinner or tris presenter
     * request builds a new presenter from the parent's cached dependencies.
     */
    private void initialize(final GamesComponentBuilder builder) {
      // This works because the outer initialize has already completed: a games component can only
      // be reached through a constructed parent.
      this.gameLayoutManagerProvider =
          GameLayoutManager_Factory.create(provideErrorLoadingWrapperCreatorProvider,
              nativeAdManagerProvider);
      this.startGamePresenterProvider =
          StartGamePresenter_Factory.create(
              MembersInjectors.noOp(), gamesManagerProvider, messagesProvider,
              analyticsManagerProvider);
      this.fingerSpinnerPresenterProvider =
          FingerSpinnerPresenter_Factory.create(
              MembersInjectors.noOp(), messagesProvider);
      this.trisPresenterProvider =
          TrisPresenter_Factory.create(MembersInjectors.noOp(), messagesProvider);
    }

    /**
     * Each call constructs a new GameLayoutManager with its constructor, passing in the parent's
     * cached error-loading creator and native ad manager.
     */
    @Override
    public GameLayoutManager gameLayoutManager() {
      return new GameLayoutManager(provideErrorLoadingWrapperCreatorProvider.get(),
      nativeAdManagerProvider.get());
    }

    @Override
    public StartGamePresenter startGamePresenter() {
      return startGamePresenterProvider.get();
    }

    @Override
    public ResultPresenter resultPresenter() {
      // Delegates to the parent's module-built provider, so the result presenter's dependencies
      // come from the application module rather than from this child.
      return resultPresenterProvider.get();
    }

    @Override
    public FingerSpinnerPresenter fingerSpinnerPresenter() {
      return fingerSpinnerPresenterProvider.get();
    }

    @Override
    public TrisPresenter trisPresenter() {
      return trisPresenterProvider.get();
    }
  }

  /**
   * The only way to create the component, reached through the static builder(). A module must be
   * set before build().
   */
  public static final class Builder {
    private AlmeLixApplicationModule almeLixApplicationModule;

    /**
     * Private, so callers go through DaggerAlmeLixApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Can be called more than once. Each call creates a separate component with its own cached
     * objects, even though both components use the same module.
     */
    public AlmeLixApplicationComponent build() {
      // Fails before any construction, so no partly initialised component is returned; the message
      // names the module's canonical class name.
      if (almeLixApplicationModule == null) {
        throw new IllegalStateException(AlmeLixApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlmeLixApplicationComponent(this);
    }

    public Builder almeLixApplicationModule(
        AlmeLixApplicationModule almeLixApplicationModule) {
      // The argument goes through Preconditions.checkNotNull before being stored. Setting the module again replaces the
      // earlier one.
      this.almeLixApplicationModule = Preconditions.checkNotNull(almeLixApplicationModule);
      // Returns this for chaining, as in builder().almeLixApplicationModule(module).build().
      return this;
    }
  }
}
