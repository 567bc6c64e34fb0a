/*
 * Supplies an AdscendDirectOfferService by resolving a DeviceInfoHelper and an AdscendWrapper from
 * their providers and handing both to the module's provideAdscendDirectOfferService method. The
 * factory holds no built instance, so each get() calls the module again.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.core.DeviceInfoHelper;

import javax.inject.Provider;

import me.almelix.services.AdscendWrapper;
import me.almelix.services.offers.AdscendDirectOfferService;

public final class AlmeLixApplicationModule_ProvideAdscendDirectOfferServiceFactory implements Factory<AdscendDirectOfferService> {
  private final AlmeLixApplicationModule module;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<AdscendWrapper> adscendWrapperProvider;

  /**
   * Each assert runs only when assertions are enabled; otherwise a null provider is kept and fails
   * later, when get() dereferences it.
   */
  public AlmeLixApplicationModule_ProvideAdscendDirectOfferServiceFactory(AlmeLixApplicationModule module, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<AdscendWrapper> adscendWrapperProvider) {  
    assert module != null;
    this.module = module;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert adscendWrapperProvider != null;
    this.adscendWrapperProvider = adscendWrapperProvider;
  }

  @Override
  public AdscendDirectOfferService get() {  
    // Device info is fetched before the wrapper. A null from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAdscendDirectOfferService(deviceInfoHelperProvider.get(), adscendWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdscendDirectOfferService> create(AlmeLixApplicationModule module, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<AdscendWrapper> adscendWrapperProvider) {  
    return new AlmeLixApplicationModule_ProvideAdscendDirectOfferServiceFactory(module, deviceInfoHelperProvider, adscendWrapperProvider);
  }
}
