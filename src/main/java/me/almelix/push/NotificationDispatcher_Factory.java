/*
 * Creates a NotificationDispatcher purely through its constructor, drawing one value from each of
 * seven providers per get() call. No members injector is involved, so the returned object is
 * complete once the constructor returns. The factory holds no state beyond the provider references
 * set at construction. It can be called repeatedly, and each call produces a separate dispatcher.
 */
package me.almelix.push;

import dagger.internal.Factory;

import com.weldavik.analytics.AnalyticsManager;

import javax.inject.Provider;

import me.almelix.injection.ApplicationState;
import me.almelix.services.CoinsService;
import me.almelix.services.MissionsService;
import me.almelix.services.offers.OfferService;
import me.almelix.services.offers.OfferStatsService;

public final class NotificationDispatcher_Factory implements Factory<NotificationDispatcher> {
  /**
   * get() passes these providers' values in this same order, so a change to the
   * NotificationDispatcher constructor signature needs a matching change there. All seven fields
   * are final and written once, in the constructor.
   */
  private final Provider<ApplicationState> applicationStateProvider;
  private final Provider<CoinsService> coinsServiceProvider;
  private final Provider<MissionsService> missionsServiceProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<OfferStatsService> offerStatsServiceProvider;
  private final Provider<NotificationSender> notificationSenderProvider;
  private final Provider<OfferService> offerServiceProvider;

  public NotificationDispatcher_Factory(
      Provider<ApplicationState> applicationStateProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<MissionsService> missionsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OfferStatsService> offerStatsServiceProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<OfferService> offerServiceProvider) {  
    // Null checks are asserts, active only with the -ea JVM flag. Without that flag, a null
    // provider surfaces as a NullPointerException on the first get().
    assert applicationStateProvider != null;
    this.applicationStateProvider = applicationStateProvider;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert missionsServiceProvider != null;
    this.missionsServiceProvider = missionsServiceProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert offerStatsServiceProvider != null;
    this.offerStatsServiceProvider = offerStatsServiceProvider;
    assert notificationSenderProvider != null;
    this.notificationSenderProvider = notificationSenderProvider;
    assert offerServiceProvider != null;
    this.offerServiceProvider = offerServiceProvider;
  }

  @Override
  public NotificationDispatcher get() {  
    // Every call invokes all seven providers again. An unscoped binding therefore yields fresh
    // dependencies for each dispatcher, while a scoped one is shared between them.
    return new NotificationDispatcher(
        applicationStateProvider.get(), coinsServiceProvider.get(), missionsServiceProvider.get(), analyticsManagerProvider.get(), offerStatsServiceProvider.get(), notificationSenderProvider.get(), offerServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it adds no caching or scoping of its own.
   */
  public static Factory<NotificationDispatcher> create(
      Provider<ApplicationState> applicationStateProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<MissionsService> missionsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OfferStatsService> offerStatsServiceProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<OfferService> offerServiceProvider) {  
    return new NotificationDispatcher_Factory(
        applicationStateProvider, coinsServiceProvider, missionsServiceProvider, analyticsManagerProvider, offerStatsServiceProvider, notificationSenderProvider, offerServiceProvider);
  }
}
