/*
 * Builds WelcomePresenter instances in two steps. First the constructor receives an analytics
 * manager, offer service, offer stats service and messages from their providers. Then a members
 * injector fills the presenter's injected fields or methods before it is returned. Construction
 * must come first, since members injection needs an existing instance. The static create method
 * wraps the same five inputs in a factory.
 */
package me.almelix.welcome;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.offers.OfferService;
import me.almelix.services.offers.OfferStatsService;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * Applied after construction, so any members it injects are not yet set while the
   * WelcomePresenter constructor runs.
   */
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<OfferService> offerServiceProvider;
  private final Provider<OfferStatsService> offerStatsServiceProvider;
  private final Provider<Messages> messagesProvider;

  public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> welcomePresenterMembersInjector, Provider<AnalyticsManager> analyticsManagerProvider, Provider<OfferService> offerServiceProvider, Provider<OfferStatsService> offerStatsServiceProvider, Provider<Messages> messagesProvider) {  
    // As with the provider checks below, this runs only with assertions enabled.
    assert welcomePresenterMembersInjector != null;
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert offerServiceProvider != null;
    this.offerServiceProvider = offerServiceProvider;
    assert offerStatsServiceProvider != null;
    this.offerStatsServiceProvider = offerStatsServiceProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override public WelcomePresenter get() {  
    // injectMembers hands the new presenter to the injector and returns that same object, so
    // callers receive a fully injected instance. The four providers are queried anew on every
    // call.
    return MembersInjectors.injectMembers(welcomePresenterMembersInjector, new WelcomePresenter(analyticsManagerProvider.get(), offerServiceProvider.get(), offerStatsServiceProvider.get(), messagesProvider.get()));
  }

  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> welcomePresenterMembersInjector, Provider<AnalyticsManager> analyticsManagerProvider, Provider<OfferService> offerServiceProvider, Provider<OfferStatsService> offerStatsServiceProvider, Provider<Messages> messagesProvider) {  
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector, analyticsManagerProvider, offerServiceProvider, offerStatsServiceProvider, messagesProvider);
  }
}
