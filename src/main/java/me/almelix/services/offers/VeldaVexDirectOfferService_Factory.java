/*
 * Each get() call returns a distinct VeldaVexDirectOfferService. Whether the token holder or
 * device helper is reused across calls depends entirely on how their providers are bound.
 */
package me.almelix.services.offers;

import dagger.internal.Factory;

import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

/**
 * Builds an VeldaVexDirectOfferService from the token holder and device info; it is
 * constructor-only, with no member injection.
 */
public final class VeldaVexDirectOfferService_Factory implements Factory<VeldaVexDirectOfferService> {
  private final Provider<TokenHolder> tokenHolderProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  public VeldaVexDirectOfferService_Factory(
      Provider<TokenHolder> tokenHolderProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider) {  
    // Assertions guard the arguments only when the JVM runs with -ea.
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
  }

  @Override
  public VeldaVexDirectOfferService get() {  
    // The token holder is fetched before the device helper, matching the constructor's parameter
    // order.
    return new VeldaVexDirectOfferService(
        tokenHolderProvider.get(), deviceInfoHelperProvider.get());
  }

  /**
   * Returns the factory through its interface type, adding nothing beyond the constructor.
   */
  public static Factory<VeldaVexDirectOfferService> create(
      Provider<TokenHolder> tokenHolderProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider) {  
    return new VeldaVexDirectOfferService_Factory(tokenHolderProvider, deviceInfoHelperProvider);
  }
}
