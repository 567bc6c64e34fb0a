/*
 * Produces an AdscendWrapper by passing the token holder that its provider returns to the module's
 * provideAdscendWrapper. create() is the static entry point that wraps the constructor.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

import me.almelix.services.AdscendWrapper;

public final class AlmeLixApplicationModule_ProvideAdscendWrapperFactory implements Factory<AdscendWrapper> {
  private final AlmeLixApplicationModule module;

  private final Provider<TokenHolder> tokenHolderProvider;

  public AlmeLixApplicationModule_ProvideAdscendWrapperFactory(AlmeLixApplicationModule module, Provider<TokenHolder> tokenHolderProvider) {  
    assert module != null;
    this.module = module;
    assert tokenHolderProvider != null;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public AdscendWrapper get() {  
    // The token holder is requested anew on every call, and a null wrapper from the module is
    // turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAdscendWrapper(tokenHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdscendWrapper> create(AlmeLixApplicationModule module, Provider<TokenHolder> tokenHolderProvider) {  
    return new AlmeLixApplicationModule_ProvideAdscendWrapperFactory(module, tokenHolderProvider);
  }
}
