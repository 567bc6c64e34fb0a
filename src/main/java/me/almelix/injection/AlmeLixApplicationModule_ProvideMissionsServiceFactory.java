/*
 * Supplies a MissionsService by drawing a NetworkService and a StoreCreator from providers and
 * handing them to the module's provideMissionsService. Nothing is cached: create() or the
 * constructor fixes the providers, and every get() asks the providers and the module again.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.store.StoreCreator;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;
import me.almelix.services.MissionsService;

public final class AlmeLixApplicationModule_ProvideMissionsServiceFactory implements Factory<MissionsService> {
  private final AlmeLixApplicationModule module;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<StoreCreator> storeCreatorProvider;

  /**
   * The asserts guard against null arguments only when assertions are turned on.
   */
  public AlmeLixApplicationModule_ProvideMissionsServiceFactory(AlmeLixApplicationModule module, Provider<NetworkService> networkServiceProvider, Provider<StoreCreator> storeCreatorProvider) {  
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert storeCreatorProvider != null;
    this.storeCreatorProvider = storeCreatorProvider;
  }

  @Override
  public MissionsService get() {  
    // A null MissionsService from the module throws NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideMissionsService(networkServiceProvider.get(), storeCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MissionsService> create(AlmeLixApplicationModule module, Provider<NetworkService> networkServiceProvider, Provider<StoreCreator> storeCreatorProvider) {  
    return new AlmeLixApplicationModule_ProvideMissionsServiceFactory(module, networkServiceProvider, storeCreatorProvider);
  }
}
