/*
 * Builds FingerSpinnerPresenter instances for Dagger. Each get() takes a Messages from the
 * provider, passes it to the constructor, and runs the members injector on the new object before
 * returning it.
 */
package com.weldavik.games.fingerspinner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

public final class FingerSpinnerPresenter_Factory implements Factory<FingerSpinnerPresenter> {
  private final MembersInjector<FingerSpinnerPresenter> fingerSpinnerPresenterMembersInjector;

  private final Provider<Messages> messagesProvider;

  public FingerSpinnerPresenter_Factory(
      MembersInjector<FingerSpinnerPresenter> fingerSpinnerPresenterMembersInjector,
      Provider<Messages> messagesProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert fingerSpinnerPresenterMembersInjector != null;
    this.fingerSpinnerPresenterMembersInjector = fingerSpinnerPresenterMembersInjector;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public FingerSpinnerPresenter get() {
    // The constructor runs first, then member injection, so injected members are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        fingerSpinnerPresenterMembersInjector, new FingerSpinnerPresenter(messagesProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies in a new factory.
   */
  public static Factory<FingerSpinnerPresenter> create(
      MembersInjector<FingerSpinnerPresenter> fingerSpinnerPresenterMembersInjector,
      Provider<Messages> messagesProvider) {
    return new FingerSpinnerPresenter_Factory(fingerSpinnerPresenterMembersInjector, messagesProvider);
  }
}
