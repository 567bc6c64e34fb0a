/*
 * Creates a CoinsService from three dependencies: a NetworkService, a StoreCreator and a
 * TokenHolder. Each is drawn from its provider and passed to the module's provideCoinsService. The
 * constructor or create() records the module and the providers once. Every get() resolves them
 * again and calls the module, and no instance is kept here.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.core.TokenHolder;
import com.weldavik.store.StoreCreator;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;
import me.almelix.services.CoinsService;

public final class AlmeLixApplicationModule_ProvideCoinsServiceFactory implements Factory<CoinsService> {
  private final AlmeLixApplicationModule module;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<StoreCreator> storeCreatorProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  /**
   * Null arguments are caught only when assertions are enabled; without them the first get()
   * throws NullPointerException instead.
   */
  public AlmeLixApplicationModule_ProvideCoinsServiceFactory(AlmeLixApplicationModule module, Provider<NetworkService> networkServiceProvider, Provider<StoreCreator> storeCreatorProvider, Provider<TokenHolder> tokenHolderProvider) {  
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert storeCreatorProvider != null;
    this.storeCreatorProvider = storeCreatorProvider;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public CoinsService get() {  
    // Providers are called in the order network, store, token. A null CoinsService from the module
    // is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideCoinsService(networkServiceProvider.get(), storeCreatorProvider.get(), tokenHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoinsService> create(AlmeLixApplicationModule module, Provider<NetworkService> networkServiceProvider, Provider<StoreCreator> storeCreatorProvider, Provider<TokenHolder> tokenHolderProvider) {  
    return new AlmeLixApplicationModule_ProvideCoinsServiceFactory(module, networkServiceProvider, storeCreatorProvider, tokenHolderProvider);
  }
}
