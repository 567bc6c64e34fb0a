/*
 * Supplies a GamesManager built by the module's gamesManager method from a GamesNetworkService
 * taken from a provider. The module and the provider are fixed at construction, and get asks the
 * provider anew on every call.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.games.GamesManager;
import com.weldavik.games.GamesNetworkService;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_GamesManagerFactory implements Factory<GamesManager> {
  private final AlmeLixApplicationModule module;
  private final Provider<GamesNetworkService> gamesNetworkServiceProvider;

  public AlmeLixApplicationModule_GamesManagerFactory(AlmeLixApplicationModule module,
      Provider<GamesNetworkService> gamesNetworkServiceProvider) {  
    assert module != null;
    this.module = module;
    assert gamesNetworkServiceProvider != null;
    this.gamesNetworkServiceProvider = gamesNetworkServiceProvider;
  }

  @Override
  public GamesManager get() {  
    // The provider runs first; if it throws, gamesManager is not called. A null result is rejected
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.gamesManager(gamesNetworkServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object as the constructor, typed as Factory.
   */
  public static Factory<GamesManager> create(AlmeLixApplicationModule module,
      Provider<GamesNetworkService> gamesNetworkServiceProvider) {  
    return new AlmeLixApplicationModule_GamesManagerFactory(module, gamesNetworkServiceProvider);
  }
}
