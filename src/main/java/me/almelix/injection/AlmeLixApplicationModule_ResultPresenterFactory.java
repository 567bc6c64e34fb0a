/*
 * Builds a ResultPresenter from a GamesManager, a CoinsService, Messages and an AnalyticsManager,
 * drawn from providers and passed to the module's resultPresenter. The CoinsService it takes is
 * the type the coins factory in this package produces. Every get() calls the module afresh and
 * keeps no instance.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.games.GamesManager;
import com.weldavik.games.result.ResultPresenter;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.CoinsService;

public final class AlmeLixApplicationModule_ResultPresenterFactory implements Factory<ResultPresenter> {
  private final AlmeLixApplicationModule module;

  private final Provider<GamesManager> gamesManagerProvider;

  private final Provider<CoinsService> coinsServiceProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Null arguments are caught only with assertions enabled; otherwise they fail on the first
   * get().
   */
  public AlmeLixApplicationModule_ResultPresenterFactory(AlmeLixApplicationModule module, Provider<GamesManager> gamesManagerProvider, Provider<CoinsService> coinsServiceProvider, Provider<Messages> messagesProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    assert module != null;
    this.module = module;
    assert gamesManagerProvider != null;
    this.gamesManagerProvider = gamesManagerProvider;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ResultPresenter get() {  
    // Resolution order is games, coins, messages, analytics. A provider that throws stops the
    // chain before the module runs, and a null presenter throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.resultPresenter(gamesManagerProvider.get(), coinsServiceProvider.get(), messagesProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultPresenter> create(AlmeLixApplicationModule module, Provider<GamesManager> gamesManagerProvider, Provider<CoinsService> coinsServiceProvider, Provider<Messages> messagesProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new AlmeLixApplicationModule_ResultPresenterFactory(module, gamesManagerProvider, coinsServiceProvider, messagesProvider, analyticsManagerProvider);
  }
}
