/*
 * Supplies a new ServicesManager each time get() runs, built only through its constructor from the
 * analytics, token holder, device info and remote config providers. There is no member injection
 * step. The factory keeps no state besides the four provider references.
 */
package me.almelix.services;

import dagger.internal.Factory;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

import me.almelix.utility.RemoteConfig;

public final class ServicesManager_Factory implements Factory<ServicesManager> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<TokenHolder> tokenHolderProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;

  public ServicesManager_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {  
    // These checks disappear when assertions are disabled; a null provider then throws only when
    // get() dereferences it.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ServicesManager get() {  
    // The argument order must stay in step with the ServicesManager constructor. Each provider is
    // queried once per call, left to right.
    return new ServicesManager(
        analyticsManagerProvider.get(), tokenHolderProvider.get(), deviceInfoHelperProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static creator that forwards its arguments unchanged to the constructor.
   */
  public static Factory<ServicesManager> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {  
    return new ServicesManager_Factory(
        analyticsManagerProvider, tokenHolderProvider, deviceInfoHelperProvider, remoteConfigProvider);
  }
}
