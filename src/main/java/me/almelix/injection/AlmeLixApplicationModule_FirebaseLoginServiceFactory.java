/*
 * Supplies a FirebaseLoginService by forwarding each get call to the module's firebaseLoginService
 * method and refusing a null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.almelix.services.FirebaseLoginService;

public final class AlmeLixApplicationModule_FirebaseLoginServiceFactory implements Factory<FirebaseLoginService> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_FirebaseLoginServiceFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseLoginService get() {  
    // A null from the module becomes a NullPointerException carrying the message below, raised
    // here rather than at the later point of use.
    return Preconditions.checkNotNull(
        module.firebaseLoginService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseLoginService> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_FirebaseLoginServiceFactory(module);
  }
}
