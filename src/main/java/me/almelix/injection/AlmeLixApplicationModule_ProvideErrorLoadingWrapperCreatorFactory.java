/*
 * Supplies an ErrorLoadingWrapperCreator by calling the module's no-argument
 * provideErrorLoadingWrapperCreator, so the only state held is the module reference.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.games.ErrorLoadingWrapperCreator;

public final class AlmeLixApplicationModule_ProvideErrorLoadingWrapperCreatorFactory implements Factory<ErrorLoadingWrapperCreator> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_ProvideErrorLoadingWrapperCreatorFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ErrorLoadingWrapperCreator get() {  
    // Each call invokes the module again, and a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideErrorLoadingWrapperCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorLoadingWrapperCreator> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_ProvideErrorLoadingWrapperCreatorFactory(module);
  }
}
