/*
 * Creates a ConnectionManager from the Application supplied by its provider, making a new one on
 * each get() call with no caching of its own.
 */
package me.almelix.networking;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Application> applicationProvider;

  public ConnectionManager_Factory(Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectionManager get() {
    return new ConnectionManager(applicationProvider.get());
  }

  public static Factory<ConnectionManager> create(Provider<Application> applicationProvider) {
    return new ConnectionManager_Factory(applicationProvider);
  }
}
