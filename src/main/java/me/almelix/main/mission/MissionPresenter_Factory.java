/*
 * Supplies MissionPresenter instances to Dagger. Six providers are stored once: services manager,
 * missions, games, offers, video availability and messages. Each get() queries all of them, and
 * their results feed the MissionPresenter constructor in that order. The members injector then
 * completes the object. Nothing is cached, so each get() yields a distinct presenter, while the
 * dependencies it receives are whatever each provider returns.
 */
package me.almelix.main.mission;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.games.GamesManager;
import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.main.video.VideoAvailability;
import me.almelix.services.MissionsService;
import me.almelix.services.ServicesManager;
import me.almelix.services.offers.OfferService;

public final class MissionPresenter_Factory implements Factory<MissionPresenter> {
  /**
   * Applied to each new presenter after its constructor returns, for members marked for injection
   * rather than passed as constructor arguments.
   */
  private final MembersInjector<MissionPresenter> missionPresenterMembersInjector;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<MissionsService> missionsServiceProvider;

  private final Provider<GamesManager> gamesManagerProvider;

  private final Provider<OfferService> offerServiceProvider;

  private final Provider<VideoAvailability> videoAvailabilityProvider;

  private final Provider<Messages> messagesProvider;

  public MissionPresenter_Factory(
      MembersInjector<MissionPresenter> missionPresenterMembersInjector,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<MissionsService> missionsServiceProvider,
      Provider<GamesManager> gamesManagerProvider,
      Provider<OfferService> offerServiceProvider,
      Provider<VideoAvailability> videoAvailabilityProvider,
      Provider<Messages> messagesProvider) {
    // These asserts reject null only when assertions are enabled at run time. Without that, a null
    // is kept and get() throws NullPointerException on first use.
    assert missionPresenterMembersInjector != null;
    this.missionPresenterMembersInjector = missionPresenterMembersInjector;
    assert servicesManagerProvider != null;
    this.servicesManagerProvider = servicesManagerProvider;
    assert missionsServiceProvider != null;
    this.missionsServiceProvider = missionsServiceProvider;
    assert gamesManagerProvider != null;
    this.gamesManagerProvider = gamesManagerProvider;
    assert offerServiceProvider != null;
    this.offerServiceProvider = offerServiceProvider;
    assert videoAvailabilityProvider != null;
    this.videoAvailabilityProvider = videoAvailabilityProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public MissionPresenter get() {
    // Provider calls follow the constructor's parameter order. A provider that throws stops the
    // whole get(), and no presenter is returned.
    return MembersInjectors.injectMembers(
        missionPresenterMembersInjector,
        new MissionPresenter(
            servicesManagerProvider.get(),
            missionsServiceProvider.get(),
            gamesManagerProvider.get(),
            offerServiceProvider.get(),
            videoAvailabilityProvider.get(),
            messagesProvider.get()));
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static Factory<MissionPresenter> create(
      MembersInjector<MissionPresenter> missionPresenterMembersInjector,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<MissionsService> missionsServiceProvider,
      Provider<GamesManager> gamesManagerProvider,
      Provider<OfferService> offerServiceProvider,
      Provider<VideoAvailability> videoAvailabilityProvider,
      Provider<Messages> messagesProvider) {
    return new MissionPresenter_Factory(
        missionPresenterMembersInjector,
        servicesManagerProvider,
        missionsServiceProvider,
        gamesManagerProvider,
        offerServiceProvider,
        videoAvailabilityProvider,
        messagesProvider);
  }
}
