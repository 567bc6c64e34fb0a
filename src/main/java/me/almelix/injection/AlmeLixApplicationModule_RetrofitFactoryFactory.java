/*
 * Supplies a RetrofitFactory by passing a TokenHolder and a Gson from their providers to the
 * module's retrofitFactory. Gson is also a dependency of the store creator factory, and
 * TokenHolder of the coins and Adscend wrapper factories.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_RetrofitFactoryFactory implements Factory<RetrofitFactory> {
  private final AlmeLixApplicationModule module;

  private final Provider<TokenHolder> tokenHolderProvider;

  private final Provider<Gson> gsonProvider;

  public AlmeLixApplicationModule_RetrofitFactoryFactory(AlmeLixApplicationModule module, Provider<TokenHolder> tokenHolderProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitFactory get() {  
    // The token holder is resolved before Gson. A null factory from the module throws
    // NullPointerException, and each call runs the module again.
    return Preconditions.checkNotNull(
        module.retrofitFactory(tokenHolderProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitFactory> create(AlmeLixApplicationModule module, Provider<TokenHolder> tokenHolderProvider, Provider<Gson> gsonProvider) {  
    return new AlmeLixApplicationModule_RetrofitFactoryFactory(module, tokenHolderProvider, gsonProvider);
  }
}
