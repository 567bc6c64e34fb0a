/*
 * Dagger factory that builds a GameLayoutManager from an ErrorLoadingWrapperCreator and a
 * NativeAdManager taken from their providers; create() is the static entry point.
 */
package com.weldavik.games;

import dagger.internal.Factory;

import com.weldavik.mediation.NativeAdManager;

import javax.inject.Provider;

public final class GameLayoutManager_Factory implements Factory<GameLayoutManager> {
  private final Provider<ErrorLoadingWrapperCreator> errorLoadingWrapperCreatorProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  public GameLayoutManager_Factory(
      Provider<ErrorLoadingWrapperCreator> errorLoadingWrapperCreatorProvider,
      Provider<NativeAdManager> nativeAdManagerProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert errorLoadingWrapperCreatorProvider != null;
    this.errorLoadingWrapperCreatorProvider = errorLoadingWrapperCreatorProvider;
    assert nativeAdManagerProvider != null;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
  }

  @Override
  public GameLayoutManager get() {
    // Each call pulls both dependencies again and returns a new instance; any sharing comes from
    // the providers' own scoping.
    return new GameLayoutManager(
        errorLoadingWrapperCreatorProvider.get(), nativeAdManagerProvider.get());
  }

  public static Factory<GameLayoutManager> create(
      Provider<ErrorLoadingWrapperCreator> errorLoadingWrapperCreatorProvider,
      Provider<NativeAdManager> nativeAdManagerProvider) {
    return new GameLayoutManager_Factory(errorLoadingWrapperCreatorProvider, nativeAdManagerProvider);
  }
}
