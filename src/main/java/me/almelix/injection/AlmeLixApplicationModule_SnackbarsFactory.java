/*
 * Supplies Snackbars from the module's no-argument snackbars method, holding only the module
 * reference.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.almelix.utility.Snackbars;

public final class AlmeLixApplicationModule_SnackbarsFactory implements Factory<Snackbars> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_SnackbarsFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Snackbars get() {  
    // Each call runs the module method again, and null is rejected with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.snackbars(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Snackbars> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_SnackbarsFactory(module);
  }
}
