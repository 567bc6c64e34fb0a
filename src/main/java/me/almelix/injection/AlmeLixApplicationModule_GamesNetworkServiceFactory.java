/*
 * Supplies a GamesNetworkService by passing a RetrofitFactory, taken from a provider, to the
 * module's gamesNetworkService method on each get call, and rejecting a null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.games.GamesNetworkService;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_GamesNetworkServiceFactory implements Factory<GamesNetworkService> {
  private final AlmeLixApplicationModule module;
  /**
   * Three factories in this package take a provider of this type: this one, the MobaveApi factory
   * and the NetworkService factory.
   */
  private final Provider<RetrofitFactory> factoryProvider;

  public AlmeLixApplicationModule_GamesNetworkServiceFactory(AlmeLixApplicationModule module,
      Provider<RetrofitFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GamesNetworkService get() {  
    // The RetrofitFactory is fetched on each call, before the module method runs.
    return Preconditions.checkNotNull(
        module.gamesNetworkService(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GamesNetworkService> create(AlmeLixApplicationModule module,
      Provider<RetrofitFactory> factoryProvider) {  
    return new AlmeLixApplicationModule_GamesNetworkServiceFactory(module, factoryProvider);
  }
}
