/*
 * Assembles a SplashPresenter on demand. get() reads one value from each of five providers and
 * constructs the presenter with them in analytics, login, remote config, navigator, messages
 * order. It then passes the presenter through the members injector, so field and method injection
 * complete before the caller sees it. All six collaborators are fixed when the factory is built
 * and reused by every call.
 */
package me.almelix.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.LoginService;
import me.almelix.services.Navigator;
import me.almelix.utility.RemoteConfig;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Runs after the constructor, so any state it injects cannot be read from within the
   * SplashPresenter constructor.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Messages> messagesProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Messages> messagesProvider) {  
    // The non-null checks are plain asserts and vanish when assertions are disabled; a null then
    // fails only in get().
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public SplashPresenter get() {  
    // Provider calls happen left to right and once per invocation, and each get() creates a
    // distinct presenter that injectMembers returns unchanged in identity.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(
            analyticsManagerProvider.get(), loginServiceProvider.get(), remoteConfigProvider.get(), navigatorProvider.get(), messagesProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same six parameters in the same order.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Messages> messagesProvider) {  
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector, analyticsManagerProvider, loginServiceProvider, remoteConfigProvider, navigatorProvider, messagesProvider);
  }
}
