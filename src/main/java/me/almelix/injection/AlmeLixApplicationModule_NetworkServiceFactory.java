/*
 * Supplies a NetworkService by passing a RetrofitFactory, taken from a provider, to the module's
 * networkService method on each get call. A null result is rejected.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;

public final class AlmeLixApplicationModule_NetworkServiceFactory implements Factory<NetworkService> {
  private final AlmeLixApplicationModule module;
  /**
   * Shares its provider type with the MobaveApi and GamesNetworkService factories in this package.
   */
  private final Provider<RetrofitFactory> factoryProvider;

  public AlmeLixApplicationModule_NetworkServiceFactory(AlmeLixApplicationModule module,
      Provider<RetrofitFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NetworkService get() {  
    // The provider runs first; a null service from the module then throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.networkService(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkService> create(AlmeLixApplicationModule module,
      Provider<RetrofitFactory> factoryProvider) {  
    return new AlmeLixApplicationModule_NetworkServiceFactory(module, factoryProvider);
  }
}
