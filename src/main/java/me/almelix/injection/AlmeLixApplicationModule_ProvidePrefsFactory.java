/*
 * Yields SharedPreferences by passing the Application from its provider to the module's
 * providePrefs. The video availability and welcome info factories in this package take
 * SharedPreferences through a provider.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_ProvidePrefsFactory implements Factory<SharedPreferences> {
  private final AlmeLixApplicationModule module;

  private final Provider<Application> applicationProvider;

  public AlmeLixApplicationModule_ProvidePrefsFactory(AlmeLixApplicationModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    // The Application is fetched on each call, and a null preferences object is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AlmeLixApplicationModule module, Provider<Application> applicationProvider) {  
    return new AlmeLixApplicationModule_ProvidePrefsFactory(module, applicationProvider);
  }
}
