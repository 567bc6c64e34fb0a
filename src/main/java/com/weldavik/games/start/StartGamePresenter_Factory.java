/*
 * Builds a StartGamePresenter on each get() call: it pulls a fresh value from each of the three
 * providers, passes them to the constructor in games, messages, analytics order, then runs the
 * members injector on the new instance before returning it. The static create method wires the
 * four dependencies into one factory.
 */
package com.weldavik.games.start;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.games.GamesManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

public final class StartGamePresenter_Factory implements Factory<StartGamePresenter> {
  private final MembersInjector<StartGamePresenter> startGamePresenterMembersInjector;

  private final Provider<GamesManager> gamesManagerProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StartGamePresenter_Factory(
      MembersInjector<StartGamePresenter> startGamePresenterMembersInjector,
      Provider<GamesManager> gamesManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and fails later, on get().
    assert startGamePresenterMembersInjector != null;
    this.startGamePresenterMembersInjector = startGamePresenterMembersInjector;
    assert gamesManagerProvider != null;
    this.gamesManagerProvider = gamesManagerProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public StartGamePresenter get() {
    // The constructor runs before member injection, so injected members are set on a fully built
    // object; nothing is cached, so every call returns a new presenter.
    return MembersInjectors.injectMembers(
        startGamePresenterMembersInjector,
        new StartGamePresenter(
            gamesManagerProvider.get(), messagesProvider.get(), analyticsManagerProvider.get()));
  }

  public static Factory<StartGamePresenter> create(
      MembersInjector<StartGamePresenter> startGamePresenterMembersInjector,
      Provider<GamesManager> gamesManagerProvider,
      Provider<Messages> messagesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StartGamePresenter_Factory(
        startGamePresenterMembersInjector,
        gamesManagerProvider,
        messagesProvider,
        analyticsManagerProvider);
  }
}
