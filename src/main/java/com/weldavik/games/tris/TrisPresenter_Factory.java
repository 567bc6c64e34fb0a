/*
 * Supplies a new TrisPresenter on each get(), built from the one Messages value pulled from its
 * provider and then passed through the members injector; create() wraps the two dependencies into
 * the factory.
 */
package com.weldavik.games.tris;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

public final class TrisPresenter_Factory implements Factory<TrisPresenter> {
  private final MembersInjector<TrisPresenter> trisPresenterMembersInjector;

  private final Provider<Messages> messagesProvider;

  public TrisPresenter_Factory(
      MembersInjector<TrisPresenter> trisPresenterMembersInjector,
      Provider<Messages> messagesProvider) {
    assert trisPresenterMembersInjector != null;
    this.trisPresenterMembersInjector = trisPresenterMembersInjector;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public TrisPresenter get() {
    // The provider is queried again on every call, so the presenter receives whatever Messages
    // instance that provider yields at that moment.
    return MembersInjectors.injectMembers(
        trisPresenterMembersInjector, new TrisPresenter(messagesProvider.get()));
  }

  public static Factory<TrisPresenter> create(
      MembersInjector<TrisPresenter> trisPresenterMembersInjector,
      Provider<Messages> messagesProvider) {
    return new TrisPresenter_Factory(trisPresenterMembersInjector, messagesProvider);
  }
}
