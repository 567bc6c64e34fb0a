/*
 * Supplies a NativeAdManager built by the module's nativeAdManager method from a NativeAdFetcher,
 * a DeviceInfoHelper and an AnalyticsManager, each taken from its own provider. Its fetcher
 * dependency is the type the NativeAdFetcher factory here produces, so a get call may set off that
 * factory's own chain of provider calls. Whether the fetcher is shared between managers depends on
 * the provider passed in, not on this class.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.mediation.NativeAdFetcher;
import com.weldavik.mediation.NativeAdManager;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_NativeAdManagerFactory implements Factory<NativeAdManager> {
  private final AlmeLixApplicationModule module;
  /**
   * Asked once per get call, so each call may get a fresh fetcher or a shared one, depending on
   * that provider.
   */
  private final Provider<NativeAdFetcher> nativeAdFetcherProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AlmeLixApplicationModule_NativeAdManagerFactory(AlmeLixApplicationModule module,
      Provider<NativeAdFetcher> nativeAdFetcherProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    // With assertions off, a null provider is stored and throws only when get calls it.
    assert module != null;
    this.module = module;
    assert nativeAdFetcherProvider != null;
    this.nativeAdFetcherProvider = nativeAdFetcherProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NativeAdManager get() {  
    // The fetcher is obtained first, then the device helper, then the analytics manager; a failure
    // in one stops the rest and the module call. A null manager becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.nativeAdManager(nativeAdFetcherProvider.get(), deviceInfoHelperProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object as the constructor, typed as Factory; misordered providers fail to
   * compile because their types differ.
   */
  public static Factory<NativeAdManager> create(AlmeLixApplicationModule module,
      Provider<NativeAdFetcher> nativeAdFetcherProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new AlmeLixApplicationModule_NativeAdManagerFactory(module, nativeAdFetcherProvider, deviceInfoHelperProvider, analyticsManagerProvider);
  }
}
