/*
 * Supplies a RemoteConfig from the module's no-argument provideRemoteConfig. The offer stats and
 * welcome info factories take RemoteConfig through providers.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.almelix.utility.RemoteConfig;

public final class AlmeLixApplicationModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_ProvideRemoteConfigFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteConfig get() {  
    // Each call runs the module method again, and a null config throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteConfig> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_ProvideRemoteConfigFactory(module);
  }
}
