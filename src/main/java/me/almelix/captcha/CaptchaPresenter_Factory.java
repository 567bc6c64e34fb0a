/*
 * Builds CaptchaPresenter instances for dependency injection. Each get() pulls one value from each
 * of the four providers and passes them to the constructor. It then runs the members injector over
 * the new object before returning it. The static create method and the public constructor take the
 * same five arguments in the same order.
 */
package me.almelix.captcha;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;
import me.almelix.services.CoinsService;

public final class CaptchaPresenter_Factory implements Factory<CaptchaPresenter> {
  private final MembersInjector<CaptchaPresenter> captchaPresenterMembersInjector;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<CoinsService> coinsServiceProvider;
  private final Provider<Messages> messagesProvider;

  public CaptchaPresenter_Factory(
      MembersInjector<CaptchaPresenter> captchaPresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<Messages> messagesProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored and fails later at get().
    assert captchaPresenterMembersInjector != null;
    this.captchaPresenterMembersInjector = captchaPresenterMembersInjector;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public CaptchaPresenter get() {
    // Provider values are fetched on every call, so no instance is cached here. Field and method
    // injection happen after construction, so injected members are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        captchaPresenterMembersInjector,
        new CaptchaPresenter(
            analyticsManagerProvider.get(),
            networkServiceProvider.get(),
            coinsServiceProvider.get(),
            messagesProvider.get()));
  }

  /**
   * Thin alias for the constructor, keeping argument order identical.
   */
  public static Factory<CaptchaPresenter> create(
      MembersInjector<CaptchaPresenter> captchaPresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<CoinsService> coinsServiceProvider,
      Provider<Messages> messagesProvider) {
    return new CaptchaPresenter_Factory(
        captchaPresenterMembersInjector,
        analyticsManagerProvider,
        networkServiceProvider,
        coinsServiceProvider,
        messagesProvider);
  }
}
