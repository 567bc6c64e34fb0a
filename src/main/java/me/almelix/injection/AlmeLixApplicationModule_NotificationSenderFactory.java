/*
 * Supplies a NotificationSender built by the module's notificationSender method from an
 * AnalyticsManager, the ApplicationState and an OfferStatsService, each taken from its own
 * provider. The providers are fixed at construction. Every get call asks all three again, left to
 * right, before calling the module. Two of the three dependency types match what other factories
 * in this package produce.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.analytics.AnalyticsManager;

import javax.inject.Provider;

import me.almelix.push.NotificationSender;
import me.almelix.services.offers.OfferStatsService;

public final class AlmeLixApplicationModule_NotificationSenderFactory implements Factory<NotificationSender> {
  private final AlmeLixApplicationModule module;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  /**
   * Supplies the ApplicationState, the type the ApplicationState factory in this package produces.
   */
  private final Provider<ApplicationState> applicationStateProvider;
  private final Provider<OfferStatsService> offerStatsServiceProvider;

  public AlmeLixApplicationModule_NotificationSenderFactory(AlmeLixApplicationModule module,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApplicationState> applicationStateProvider,
      Provider<OfferStatsService> offerStatsServiceProvider) {  
    // The asserts check for null only under enabled assertions; otherwise a null provider throws
    // on its first use in get.
    assert module != null;
    this.module = module;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert applicationStateProvider != null;
    this.applicationStateProvider = applicationStateProvider;
    assert offerStatsServiceProvider != null;
    this.offerStatsServiceProvider = offerStatsServiceProvider;
  }

  @Override
  public NotificationSender get() {  
    // The analytics manager is fetched first and the offer stats service last; if one provider
    // throws, the remaining ones and notificationSender are skipped. A null sender from the module
    // is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.notificationSender(analyticsManagerProvider.get(), applicationStateProvider.get(), offerStatsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returned as Factory. The Provider types are distinct, so
   * passing them in the wrong order will not compile.
   */
  public static Factory<NotificationSender> create(AlmeLixApplicationModule module,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApplicationState> applicationStateProvider,
      Provider<OfferStatsService> offerStatsServiceProvider) {  
    return new AlmeLixApplicationModule_NotificationSenderFactory(module, analyticsManagerProvider, applicationStateProvider, offerStatsServiceProvider);
  }
}
