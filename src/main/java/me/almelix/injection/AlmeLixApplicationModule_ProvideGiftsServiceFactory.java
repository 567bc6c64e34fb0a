/*
 * Builds a GiftsService from a NetworkService and a StoreCreator, both resolved from providers at
 * get() time and passed to the module's provideGiftsService. Its wiring matches the missions
 * factory: the same two dependency types in the same order.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.store.StoreCreator;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;
import me.almelix.services.GiftsService;

public final class AlmeLixApplicationModule_ProvideGiftsServiceFactory implements Factory<GiftsService> {
  private final AlmeLixApplicationModule module;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<StoreCreator> storeCreatorProvider;

  /**
   * With assertions disabled, a null module or provider is stored unchecked and fails only once
   * get() runs.
   */
  public AlmeLixApplicationModule_ProvideGiftsServiceFactory(AlmeLixApplicationModule module, Provider<NetworkService> networkServiceProvider, Provider<StoreCreator> storeCreatorProvider) {  
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert storeCreatorProvider != null;
    this.storeCreatorProvider = storeCreatorProvider;
  }

  @Override
  public GiftsService get() {  
    // The network service is resolved before the store creator. A null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGiftsService(networkServiceProvider.get(), storeCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiftsService> create(AlmeLixApplicationModule module, Provider<NetworkService> networkServiceProvider, Provider<StoreCreator> storeCreatorProvider) {  
    return new AlmeLixApplicationModule_ProvideGiftsServiceFactory(module, networkServiceProvider, storeCreatorProvider);
  }
}
