/*
 * Supplies the Application by forwarding each get call to the module's application method and
 * refusing a null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class AlmeLixApplicationModule_ApplicationFactory implements Factory<Application> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_ApplicationFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never get null from here.
    return Preconditions.checkNotNull(
        module.application(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_ApplicationFactory(module);
  }
}
