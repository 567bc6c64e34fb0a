/*
 * Creates a VideoAvailability from SharedPreferences, an AnalyticsManager and a
 * VideoNotificationScheduler, each resolved from its provider and passed to the module's
 * provideVideoAvailability. The constructor or create() stores the module and the three providers.
 * get() resolves them on every call and returns whatever the module gives, keeping nothing between
 * calls.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import com.weldavik.analytics.AnalyticsManager;

import javax.inject.Provider;

import me.almelix.main.video.VideoAvailability;
import me.almelix.push.VideoNotificationScheduler;

public final class AlmeLixApplicationModule_ProvideVideoAvailabilityFactory implements Factory<VideoAvailability> {
  private final AlmeLixApplicationModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<VideoNotificationScheduler> videoNotificationSchedulerProvider;

  /**
   * Assert checks run only with assertions enabled; otherwise a null argument is stored and
   * surfaces as a NullPointerException inside get().
   */
  public AlmeLixApplicationModule_ProvideVideoAvailabilityFactory(AlmeLixApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<VideoNotificationScheduler> videoNotificationSchedulerProvider) {  
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert videoNotificationSchedulerProvider != null;
    this.videoNotificationSchedulerProvider = videoNotificationSchedulerProvider;
  }

  @Override
  public VideoAvailability get() {  
    // Resolution order is preferences, analytics, scheduler. If any provider throws, the module is
    // never called, and a null result is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideVideoAvailability(prefsProvider.get(), analyticsManagerProvider.get(), videoNotificationSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoAvailability> create(AlmeLixApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<VideoNotificationScheduler> videoNotificationSchedulerProvider) {  
    return new AlmeLixApplicationModule_ProvideVideoAvailabilityFactory(module, prefsProvider, analyticsManagerProvider, videoNotificationSchedulerProvider);
  }
}
