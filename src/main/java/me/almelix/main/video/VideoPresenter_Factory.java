/*
 * Makes VideoPresenter instances. get() asks the connection manager, services manager, video
 * availability and messages providers for one value each and builds the presenter with them. It
 * then runs the members injector on the presenter before handing it back. The providers are fixed
 * at construction, and each get() call produces a new presenter.
 */
package me.almelix.main.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.weldavik.mvvm.Messages;

import javax.inject.Provider;

import me.almelix.networking.ConnectionManager;
import me.almelix.services.ServicesManager;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  /**
   * Completes injection on each presenter once its constructor has finished.
   */
  private final MembersInjector<VideoPresenter> videoPresenterMembersInjector;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<VideoAvailability> videoAvailabilityProvider;

  private final Provider<Messages> messagesProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<VideoAvailability> videoAvailabilityProvider,
      Provider<Messages> messagesProvider) {
    // Checked only with assertions enabled; otherwise a null slips through and surfaces as a
    // NullPointerException in get().
    assert videoPresenterMembersInjector != null;
    this.videoPresenterMembersInjector = videoPresenterMembersInjector;
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;
    assert servicesManagerProvider != null;
    this.servicesManagerProvider = servicesManagerProvider;
    assert videoAvailabilityProvider != null;
    this.videoAvailabilityProvider = videoAvailabilityProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public VideoPresenter get() {
    // Provider order matches the VideoPresenter constructor. If any provider throws, no presenter
    // is built and the members injector is not run.
    return MembersInjectors.injectMembers(
        videoPresenterMembersInjector,
        new VideoPresenter(
            connectionManagerProvider.get(),
            servicesManagerProvider.get(),
            videoAvailabilityProvider.get(),
            messagesProvider.get()));
  }

  /**
   * Equivalent to the public constructor.
   */
  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<VideoAvailability> videoAvailabilityProvider,
      Provider<Messages> messagesProvider) {
    return new VideoPresenter_Factory(
        videoPresenterMembersInjector,
        connectionManagerProvider,
        servicesManagerProvider,
        videoAvailabilityProvider,
        messagesProvider);
  }
}
