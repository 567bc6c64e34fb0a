/*
 * Supplies a VideoNotificationScheduler by passing each get() to the module's
 * videoNotificationScheduler method, with the module as its only state.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.almelix.push.VideoNotificationScheduler;

public final class AlmeLixApplicationModule_VideoNotificationSchedulerFactory implements Factory<VideoNotificationScheduler> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_VideoNotificationSchedulerFactory(AlmeLixApplicationModule module) {  
    // This is checked only with assertions enabled, so a null module would otherwise fail at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoNotificationScheduler get() {  
    return Preconditions.checkNotNull(
        module.videoNotificationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as a Factory.
   */
  public static Factory<VideoNotificationScheduler> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_VideoNotificationSchedulerFactory(module);
  }
}
