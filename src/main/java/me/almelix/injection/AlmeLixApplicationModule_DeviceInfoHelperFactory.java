/*
 * Supplies a DeviceInfoHelper by forwarding each get call to the module's deviceInfoHelper method
 * and refusing a null result.
 */
package me.almelix.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.weldavik.core.DeviceInfoHelper;

public final class AlmeLixApplicationModule_DeviceInfoHelperFactory implements Factory<DeviceInfoHelper> {
  private final AlmeLixApplicationModule module;

  public AlmeLixApplicationModule_DeviceInfoHelperFactory(AlmeLixApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceInfoHelper get() {  
    return Preconditions.checkNotNull(
        module.deviceInfoHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the object typed as Factory, so callers
   * depend only on the interface.
   */
  public static Factory<DeviceInfoHelper> create(AlmeLixApplicationModule module) {  
    return new AlmeLixApplicationModule_DeviceInfoHelperFactory(module);
  }
}
