/*
 * Produces a RewardPresenter in two steps on each get(). It first constructs the presenter from
 * the network service, analytics manager and messages providers. It then runs the members injector
 * on the new instance before returning it. The injector and the three providers are fixed at
 * construction and shared by every call.
 */
package me.almelix.reward;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.analytics.AnalyticsManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.networking.NetworkService;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  /**
   * Runs on each presenter after its constructor, so injected members are unavailable to
   * constructor code.
   */
  private final MembersInjector<RewardPresenter> rewardPresenterMembersInjector;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Messages> messagesProvider;

  public RewardPresenter_Factory(
      MembersInjector<RewardPresenter> rewardPresenterMembersInjector,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider) {  
    // Asserts are skipped unless assertions are enabled, so they document non-null arguments
    // rather than enforce them.
    assert rewardPresenterMembersInjector != null;
    this.rewardPresenterMembersInjector = rewardPresenterMembersInjector;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public RewardPresenter get() {  
    // Returns the very instance that was constructed, now with its members injected; each provider
    // is queried once per call, left to right.
    return MembersInjectors.injectMembers(
        rewardPresenterMembersInjector, new RewardPresenter(
            networkServiceProvider.get(), analyticsManagerProvider.get(), messagesProvider.get()));
  }

  public static Factory<RewardPresenter> create(
      MembersInjector<RewardPresenter> rewardPresenterMembersInjector,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Messages> messagesProvider) {  
    return new RewardPresenter_Factory(
        rewardPresenterMembersInjector, networkServiceProvider, analyticsManagerProvider, messagesProvider);
  }
}
