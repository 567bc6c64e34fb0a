/*
 * Supplies a MobaveDirectOfferService by passing a TokenHolder, a DeviceInfoHelper and a
 * MobaveApi, each from its own provider, to the module's mobaveDirectOfferService method. The
 * providers are fixed at construction, and each get call asks all three again before building the
 * result. The MobaveApi type is also what the MobaveApi factory in this package produces.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

import me.almelix.services.offers.mobave.MobaveApi;
import me.almelix.services.offers.mobave.MobaveDirectOfferService;

public final class AlmeLixApplicationModule_MobaveDirectOfferServiceFactory implements Factory<MobaveDirectOfferService> {
  private final AlmeLixApplicationModule module;
  private final Provider<TokenHolder> tokenHolderProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
  private final Provider<MobaveApi> mobaveApiProvider;

  /**
   * Each provider must be non-null; the asserts enforce this only with assertions enabled,
   * otherwise a null is caught at the first get.
   */
  public AlmeLixApplicationModule_MobaveDirectOfferServiceFactory(
      AlmeLixApplicationModule module,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<MobaveApi> mobaveApiProvider) {  
    assert module != null;
    this.module = module;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert mobaveApiProvider != null;
    this.mobaveApiProvider = mobaveApiProvider;
  }

  @Override
  public MobaveDirectOfferService get() {  
    // Arguments are evaluated left to right: the token holder first, then the device helper, then
    // the API. A failure in one provider stops the later ones and the module call. A null service
    // from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.mobaveDirectOfferService(tokenHolderProvider.get(), deviceInfoHelperProvider.get(), mobaveApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor. The parameter order matches it, and each Provider type
   * differs, so a misordered call fails to compile.
   */
  public static Factory<MobaveDirectOfferService> create(AlmeLixApplicationModule module,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<MobaveApi> mobaveApiProvider) {  
    return new AlmeLixApplicationModule_MobaveDirectOfferServiceFactory(module, tokenHolderProvider, deviceInfoHelperProvider, mobaveApiProvider);
  }
}
