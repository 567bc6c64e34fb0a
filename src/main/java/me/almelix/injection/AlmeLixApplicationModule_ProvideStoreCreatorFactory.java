/*
 * Builds a StoreCreator by passing the Gson instance from its provider to the module's
 * provideStoreCreator. The coins, gifts and missions factories all take StoreCreator through
 * providers.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.weldavik.store.StoreCreator;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_ProvideStoreCreatorFactory implements Factory<StoreCreator> {
  private final AlmeLixApplicationModule module;

  private final Provider<Gson> gsonProvider;

  public AlmeLixApplicationModule_ProvideStoreCreatorFactory(AlmeLixApplicationModule module, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoreCreator get() {  
    // Gson is requested anew on each call. A null StoreCreator throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideStoreCreator(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreCreator> create(AlmeLixApplicationModule module, Provider<Gson> gsonProvider) {  
    return new AlmeLixApplicationModule_ProvideStoreCreatorFactory(module, gsonProvider);
  }
}
