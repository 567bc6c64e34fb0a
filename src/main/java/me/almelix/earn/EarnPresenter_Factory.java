/*
 * Builds EarnPresenter instances for Dagger. Each get() call takes a value from each of the four
 * providers for the constructor, then runs the members injector on the new object before returning
 * it. The static create method wires the injector and providers into a new factory.
 */
package me.almelix.earn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.CoinsService;
import me.almelix.services.GiftsService;

public final class EarnPresenter_Factory implements Factory<EarnPresenter> {
  private final MembersInjector<EarnPresenter> earnPresenterMembersInjector;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CoinsService> coinsServiceProvider;

  private final Provider<GiftsService> giftsServiceProvider;

  private final Provider<Messages> messagesProvider;

  public EarnPresenter_Factory(
      MembersInjector<EarnPresenter> earnPresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<GiftsService> giftsServiceProvider,
      Provider<Messages> messagesProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument shows up
    // later, when get() first uses it.
    assert earnPresenterMembersInjector != null;
    this.earnPresenterMembersInjector = earnPresenterMembersInjector;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert giftsServiceProvider != null;
    this.giftsServiceProvider = giftsServiceProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public EarnPresenter get() {
    // Nothing is cached, so each call returns a new presenter. Constructor arguments are supplied
    // first, and the members injector then fills in whatever it injects on the finished object.
    return MembersInjectors.injectMembers(
        earnPresenterMembersInjector,
        new EarnPresenter(
            analyticsManagerProvider.get(),
            coinsServiceProvider.get(),
            giftsServiceProvider.get(),
            messagesProvider.get()));
  }

  public static Factory<EarnPresenter> create(
      MembersInjector<EarnPresenter> earnPresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<GiftsService> giftsServiceProvider,
      Provider<Messages> messagesProvider) {
    return new EarnPresenter_Factory(
        earnPresenterMembersInjector,
        analyticsManagerProvider,
        coinsServiceProvider,
        giftsServiceProvider,
        messagesProvider);
  }
}
