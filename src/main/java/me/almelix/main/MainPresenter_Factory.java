/*
 * Builds MainPresenter instances for Dagger. In get(), each of the six stored providers is asked
 * for one value, and those values go to the MainPresenter constructor in a fixed order. The
 * members injector then fills the new presenter's injected fields and methods. The constructor and
 * the static create method take the same arguments and store them unchanged. No instance is
 * cached, so every get() call makes a new presenter.
 */
package me.almelix.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.SharedPreferences;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.CoinsService;
import me.almelix.services.GiftsService;
import me.almelix.services.ServicesManager;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Runs after construction, so anything it injects is still unset while the MainPresenter
   * constructor runs.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<CoinsService> coinsServiceProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<GiftsService> giftsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<CoinsService> coinsServiceProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<GiftsService> giftsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<SharedPreferences> prefsProvider) {
    // The asserts check only when the JVM has assertions enabled. With them off, a null provider
    // is stored and the failure appears later as a NullPointerException in get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert servicesManagerProvider != null;
    this.servicesManagerProvider = servicesManagerProvider;
    assert giftsServiceProvider != null;
    this.giftsServiceProvider = giftsServiceProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MainPresenter get() {
    // Provider calls follow the MainPresenter constructor's parameter order. Each provider is
    // called once per get(), and whether it returns a shared or a new object depends on its own
    // binding.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            coinsServiceProvider.get(),
            servicesManagerProvider.get(),
            giftsServiceProvider.get(),
            analyticsManagerProvider.get(),
            messagesProvider.get(),
            prefsProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<CoinsService> coinsServiceProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<GiftsService> giftsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        coinsServiceProvider,
        servicesManagerProvider,
        giftsServiceProvider,
        analyticsManagerProvider,
        messagesProvider,
        prefsProvider);
  }
}
