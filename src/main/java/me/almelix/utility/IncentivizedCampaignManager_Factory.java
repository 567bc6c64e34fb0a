/*
 * Builds IncentivizedCampaignManager instances for Dagger. It holds three providers and, on each
 * get, pulls one network service, device info helper and token holder from them and passes them to
 * the constructor.
 */
package me.almelix.utility;

import dagger.internal.Factory;

import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;

public final class IncentivizedCampaignManager_Factory implements Factory<IncentivizedCampaignManager> {
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
  private final Provider<TokenHolder> tokenHolderProvider;

  public IncentivizedCampaignManager_Factory(Provider<NetworkService> networkServiceProvider, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<TokenHolder> tokenHolderProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails with a NullPointerException when get is called.
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override public IncentivizedCampaignManager get() {  
    // Every call builds a new manager and asks each provider again, so any sharing of instances
    // depends on the providers.
    return new IncentivizedCampaignManager(networkServiceProvider.get(), deviceInfoHelperProvider.get(), tokenHolderProvider.get());
  }

  public static Factory<IncentivizedCampaignManager> create(Provider<NetworkService> networkServiceProvider, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<TokenHolder> tokenHolderProvider) {  
    return new IncentivizedCampaignManager_Factory(networkServiceProvider, deviceInfoHelperProvider, tokenHolderProvider);
  }
}
