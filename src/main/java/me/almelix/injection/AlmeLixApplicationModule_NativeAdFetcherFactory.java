/*
 * Supplies a NativeAdFetcher built by the module's nativeAdFetcher method from the Application, a
 * DeviceInfoHelper and an AnalyticsManager, each taken from its own provider. The providers are
 * fixed at construction and asked again on each get call, in that order, before the module runs.
 * The factories here for those three types can feed these providers, though the code shown does
 * not fix the wiring.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.core.DeviceInfoHelper;
import com.weldavik.mediation.NativeAdFetcher;

import javax.inject.Provider;

public final class AlmeLixApplicationModule_NativeAdFetcherFactory implements Factory<NativeAdFetcher> {
  private final AlmeLixApplicationModule module;
  /**
   * Provides the Application passed as the first argument to nativeAdFetcher.
   */
  private final Provider<Application> appProvider;
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AlmeLixApplicationModule_NativeAdFetcherFactory(AlmeLixApplicationModule module,
      Provider<Application> appProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    // The asserts catch null arguments only when assertions are enabled; otherwise a null provider
    // fails at its first use in get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert deviceInfoHelperProvider != null;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NativeAdFetcher get() {  
    // If any provider throws, the later ones and nativeAdFetcher are skipped. A null fetcher from
    // the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.nativeAdFetcher(appProvider.get(), deviceInfoHelperProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeAdFetcher> create(AlmeLixApplicationModule module,
      Provider<Application> appProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new AlmeLixApplicationModule_NativeAdFetcherFactory(module, appProvider, deviceInfoHelperProvider, analyticsManagerProvider);
  }
}
