/*
 * Creates a GiftPresenter on each get() call from three providers (coins, gifts and messages),
 * then passes it through the members injector before returning it. The factory keeps no other
 * state and caches nothing.
 */
package me.almelix.main.gift;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.services.CoinsService;
import me.almelix.services.GiftsService;

public final class GiftPresenter_Factory implements Factory<GiftPresenter> {
  private final MembersInjector<GiftPresenter> giftPresenterMembersInjector;

  private final Provider<CoinsService> coinsServiceProvider;

  private final Provider<GiftsService> giftsServiceProvider;

  private final Provider<Messages> messagesProvider;

  public GiftPresenter_Factory(
      MembersInjector<GiftPresenter> giftPresenterMembersInjector,
      Provider<CoinsService> coinsServiceProvider,
      Provider<GiftsService> giftsServiceProvider,
      Provider<Messages> messagesProvider) {
    // Null checks hold only with assertions enabled; otherwise a null argument fails later, at
    // get().
    assert giftPresenterMembersInjector != null;
    this.giftPresenterMembersInjector = giftPresenterMembersInjector;
    assert coinsServiceProvider != null;
    this.coinsServiceProvider = coinsServiceProvider;
    assert giftsServiceProvider != null;
    this.giftsServiceProvider = giftsServiceProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public GiftPresenter get() {
    // Constructor arguments come from the providers in parameter order. Member injection runs on
    // the finished object, so its injected members are still unset inside the GiftPresenter
    // constructor.
    return MembersInjectors.injectMembers(
        giftPresenterMembersInjector,
        new GiftPresenter(
            coinsServiceProvider.get(), giftsServiceProvider.get(), messagesProvider.get()));
  }

  /**
   * Static entry point, equal to calling the constructor.
   */
  public static Factory<GiftPresenter> create(
      MembersInjector<GiftPresenter> giftPresenterMembersInjector,
      Provider<CoinsService> coinsServiceProvider,
      Provider<GiftsService> giftsServiceProvider,
      Provider<Messages> messagesProvider) {
    return new GiftPresenter_Factory(
        giftPresenterMembersInjector, coinsServiceProvider, giftsServiceProvider, messagesProvider);
  }
}
