/*
 * Builds a new ProfilePresenter on every get() call. It pulls one instance from each of the four
 * providers and passes them to the constructor in analytics, messages, login, navigator order. It
 * then hands the constructed object to the members injector, which fills in its injected fields
 * and methods. Whether the four dependencies are shared between presenters depends on how those
 * providers are bound, not on this class.
 */
package me.almelix.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.LoginService;
import me.almelix.services.Navigator;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Applied only after construction, so nothing it sets is visible inside the ProfilePresenter
   * constructor.
   */
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Messages> messagesProvider;
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<Navigator> navigatorProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<Navigator> navigatorProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert profilePresenterMembersInjector != null;
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProfilePresenter get() {  
    // The provider calls are evaluated left to right, and the constructor finishes before member
    // injection starts. injectMembers returns the same presenter it was given.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter(
            analyticsManagerProvider.get(), messagesProvider.get(), loginServiceProvider.get(), navigatorProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly, but returned as the Factory interface so
   * callers depend only on get().
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<Navigator> navigatorProvider) {  
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector, analyticsManagerProvider, messagesProvider, loginServiceProvider, navigatorProvider);
  }
}
