/*
 * Supplies the ApplicationState by forwarding each get call to the module's applicationState
 * method and refusing a null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeLixApplicationModule_ApplicationStateFactory implements Factory<ApplicationState> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_ApplicationStateFactory(AlmeLixApplicationModule module) {  
    // The assert is skipped unless assertions are enabled, in which case a null module surfaces
    // only when get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApplicationState get() {  
    return Preconditions.checkNotNull(
        module.applicationState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationState> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_ApplicationStateFactory(module);
  }
}
