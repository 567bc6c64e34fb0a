/*
 * Supplies a Navigator by passing a RemoteConfig and SharedPreferences, each taken from its own
 * provider, to the module's navigator method on every get call. The result is checked for null.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import javax.inject.Provider;

import me.almelix.services.Navigator;
import me.almelix.utility.RemoteConfig;

public final class AlmeLixApplicationModule_NavigatorFactory implements Factory<Navigator> {
  private final AlmeLixApplicationModule module;
  private final Provider<RemoteConfig> remoteConfigProvider;
  /**
   * Supplies the SharedPreferences that become navigator's second argument.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public AlmeLixApplicationModule_NavigatorFactory(AlmeLixApplicationModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> prefsProvider) {  
    // These asserts are active only with assertions enabled; without them a null provider fails
    // later, in get.
    assert module != null;
    this.module = module;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Navigator get() {  
    // The RemoteConfig is fetched before the preferences. If its provider throws, the preferences
    // provider is not called and navigator is not reached.
    return Preconditions.checkNotNull(
        module.navigator(remoteConfigProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(AlmeLixApplicationModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> prefsProvider) {  
    return new AlmeLixApplicationModule_NavigatorFactory(module, remoteConfigProvider, prefsProvider);
  }
}
