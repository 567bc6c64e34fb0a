/*
 * Supplies a TokenHolder on each get() call. It fetches SharedPreferences from the injected
 * provider and hands them to the module's tokenHolder method.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import com.weldavik.core.TokenHolder;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_TokenHolderFactory implements Factory<TokenHolder> {
  private final AlmeLixApplicationModule module;
  private final Provider<SharedPreferences> prefsProvider;

  public AlmeLixApplicationModule_TokenHolderFactory(AlmeLixApplicationModule module, Provider<SharedPreferences> prefsProvider) {  
    // Asserts only run when Java assertions are enabled. Otherwise a null argument is stored and
    // shows up as an exception on the first get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TokenHolder get() {  
    // Nothing is cached, so every call reads prefsProvider again, and a null result throws with
    // this message.
    return Preconditions.checkNotNull(
        module.tokenHolder(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenHolder> create(AlmeLixApplicationModule module, Provider<SharedPreferences> prefsProvider) {  
    return new AlmeLixApplicationModule_TokenHolderFactory(module, prefsProvider);
  }
}
