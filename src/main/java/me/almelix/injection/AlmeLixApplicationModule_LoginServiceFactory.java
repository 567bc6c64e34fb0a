/*
 * Supplies a LoginService built by the module's loginService method from eight dependencies, each
 * taken from its own provider. The providers are fixed at construction. On every get call, each
 * provider is asked once, in parameter order, and the results are handed to the module. The result
 * is then checked for null. Among the dependencies are objects that other factories here produce,
 * such as NetworkService, DeviceInfoHelper, AnalyticsManager and FirebaseLoginService, but the
 * code shown does not fix which providers are passed in.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;
import me.almelix.services.CoinsService;
import me.almelix.services.FirebaseLoginService;
import me.almelix.services.LoginService;
import me.almelix.services.MissionsService;
import me.almelix.utility.IncentivizedCampaignManager;

public final class AlmeLixApplicationModule_LoginServiceFactory implements Factory<LoginService> {
  private final AlmeLixApplicationModule module;
  /**
   * Each field holds a provider, not a value, so the dependency is looked up again on every get
   * call rather than held by this factory.
   */
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
  private final Provider<TokenHolder> tokenHolderProvider;
  private final Provider<FirebaseLoginService> firebaseLoginServiceProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<CoinsService> coinsServiceProvider;
  private final Provider<MissionsService> missionsServiceProvider;
  private final Provider<IncentivizedCampaignManager> incentivizedCampaignManagerProvider;

  public AlmeLixApplicationModule_LoginServiceFactory(AlmeLixApplicationModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<FirebaseLoginService> firebaseLoginServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<MissionsService> missionsServiceProvider,
      Provider<IncentivizedCampaignManager> incentivizedCampaignManagerProvider) {  
    // These asserts check for null only when assertions are enabled; otherwise a null provider is
    // stored and throws a NullPointerException when get first calls it.
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
    assert firebaseLoginServiceProvider != null;
    this.firebaseLoginServiceProvider = firebaseLoginServiceProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert missionsServiceProvider != null;
    this.missionsServiceProvider = missionsServiceProvider;
    assert incentivizedCampaignManagerProvider != null;
    this.incentivizedCampaignManagerProvider = incentivizedCampaignManagerProvider;
  }

  @Override
  public LoginService get() {  
    // Java evaluates the arguments left to right, so the network service is fetched first and the
    // campaign manager last. If, say, the coins service provider throws, the missions and campaign
    // manager providers are not called, and loginService never runs. A null LoginService from the
    // module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.loginService(networkServiceProvider.get(), deviceInfoHelperProvider.get(), tokenHolderProvider.get(), firebaseLoginServiceProvider.get(), analyticsManagerProvider.get(), coinsServiceProvider.get(), missionsServiceProvider.get(), incentivizedCampaignManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every parameter has a different Provider type, so passing two of them in the wrong order fails
   * to compile rather than swapping dependencies.
   */
  public static Factory<LoginService> create(AlmeLixApplicationModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<FirebaseLoginService> firebaseLoginServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<MissionsService> missionsServiceProvider,
      Provider<IncentivizedCampaignManager> incentivizedCampaignManagerProvider) {  
    return new AlmeLixApplicationModule_LoginServiceFactory(module, networkServiceProvider, deviceInfoHelperProvider, tokenHolderProvider, firebaseLoginServiceProvider, analyticsManagerProvider, coinsServiceProvider, missionsServiceProvider, incentivizedCampaignManagerProvider);
  }
}
