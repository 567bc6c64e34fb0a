/*
 * Creates ContactsPresenter objects for injection. It reads a network service, analytics manager,
 * messages and snackbars from their providers and constructs the presenter with them in that
 * order. It then hands the presenter to the members injector, whose result is returned. Nothing is
 * shared between calls apart from the stored providers.
 */
package me.almelix.contacts;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;
import me.almelix.utility.Snackbars;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  /**
   * Applied after construction to fill injected fields and methods.
   */
  private final MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Messages> messagesProvider;
  private final Provider<Snackbars> snackbarsProvider;

  public ContactsPresenter_Factory(
      MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<Snackbars> snackbarsProvider) {
    // Null checks apply only with assertions enabled, so without them a null provider surfaces as
    // a NullPointerException on the first get().
    assert contactsPresenterMembersInjector != null;
    this.contactsPresenterMembersInjector = contactsPresenterMembersInjector;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
    assert snackbarsProvider != null;
    this.snackbarsProvider = snackbarsProvider;
  }

  @Override
  public ContactsPresenter get() {
    // Each call yields a new presenter; if the injector or a provider throws, no partially built
    // instance is returned.
    return MembersInjectors.injectMembers(
        contactsPresenterMembersInjector,
        new ContactsPresenter(
            networkServiceProvider.get(),
            analyticsManagerProvider.get(),
            messagesProvider.get(),
            snackbarsProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static Factory<ContactsPresenter> create(
      MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<Snackbars> snackbarsProvider) {
    return new ContactsPresenter_Factory(
        contactsPresenterMembersInjector,
        networkServiceProvider,
        analyticsManagerProvider,
        messagesProvider,
        snackbarsProvider);
  }
}
