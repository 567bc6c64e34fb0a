/*
 * Supplies a Gson instance by forwarding each get call to the module's gson method and refusing a
 * null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class AlmeLixApplicationModule_GsonFactory implements Factory<Gson> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_GsonFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {  
    // checkNotNull turns a null return into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_GsonFactory(module);
  }
}
