/*
 * Supplies a UrlOpener by calling the module's urlOpener method on each get(), with no other
 * inputs.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.mediation.UrlOpener;

public final class AlmeLixApplicationModule_UrlOpenerFactory implements Factory<UrlOpener> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_UrlOpenerFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UrlOpener get() {  
    // A null from urlOpener becomes an exception here instead of being passed to the caller.
    return Preconditions.checkNotNull(
        module.urlOpener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlOpener> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_UrlOpenerFactory(module);
  }
}
