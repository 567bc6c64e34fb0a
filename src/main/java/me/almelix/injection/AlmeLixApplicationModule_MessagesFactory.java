/*
 * Supplies a Messages instance by forwarding each get call to the module's messages method and
 * refusing a null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.mvvm.Messages;

public final class AlmeLixApplicationModule_MessagesFactory implements Factory<Messages> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_MessagesFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Messages get() {  
    // A null return becomes a NullPointerException with the message below, so callers always get
    // an object.
    return Preconditions.checkNotNull(
        module.messages(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Messages> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_MessagesFactory(module);
  }
}
