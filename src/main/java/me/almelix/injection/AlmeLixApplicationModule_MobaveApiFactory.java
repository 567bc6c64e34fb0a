/*
 * Supplies a MobaveApi by passing a RetrofitFactory, taken from a provider, to the module's
 * mobaveApi method on each get call. A null result is rejected.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.almelix.services.offers.mobave.MobaveApi;

public final class AlmeLixApplicationModule_MobaveApiFactory implements Factory<MobaveApi> {
  private final AlmeLixApplicationModule module;
  /**
   * The same provider type also feeds the NetworkService and GamesNetworkService factories in this
   * package.
   */
  private final Provider<RetrofitFactory> factoryProvider;

  public AlmeLixApplicationModule_MobaveApiFactory(AlmeLixApplicationModule module,
      Provider<RetrofitFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MobaveApi get() {  
    // The provider is asked before mobaveApi runs; if it throws, the module method is never
    // called.
    return Preconditions.checkNotNull(
        module.mobaveApi(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobaveApi> create(AlmeLixApplicationModule module,
      Provider<RetrofitFactory> factoryProvider) {  
    return new AlmeLixApplicationModule_MobaveApiFactory(module, factoryProvider);
  }
}
