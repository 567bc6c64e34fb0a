/*
 * Builds an OfferStatsService by taking a DeviceInfoHelper, an AnalyticsManager and a RemoteConfig
 * from their providers and passing them to the module's offerStatsService method. The constructor
 * stores the module and the three providers, and create() is a static shorthand for that
 * constructor. get() resolves every provider again on each call and keeps no instance of its own.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.DeviceInfoHelper;

import javax.inject.Provider;

import me.almelix.services.offers.OfferStatsService;
import me.almelix.utility.RemoteConfig;

public final class AlmeLixApplicationModule_OfferStatsServiceFactory implements Factory<OfferStatsService> {
  private final AlmeLixApplicationModule module;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Arguments are checked only by assert statements, so with assertions disabled a null is stored
   * and later surfaces as a NullPointerException in get().
   */
  public AlmeLixApplicationModule_OfferStatsServiceFactory(AlmeLixApplicationModule module, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<RemoteConfig> remoteConfigProvider) {  
    assert module != null;
    this.module = module;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OfferStatsService get() {  
    // Java evaluates the three provider calls left to right before the module runs. A null result
    // from the module throws NullPointerException with the message below, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        module.offerStatsService(deviceInfoHelperProvider.get(), analyticsManagerProvider.get(), remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferStatsService> create(AlmeLixApplicationModule module, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<RemoteConfig> remoteConfigProvider) {  
    return new AlmeLixApplicationModule_OfferStatsServiceFactory(module, deviceInfoHelperProvider, analyticsManagerProvider, remoteConfigProvider);
  }
}
