/*
 * Supplies the MapConfig that CoreProvidersModule.provideDefaultLocationConfig() returns, calling
 * the module on each get() and throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import injection.storefinder.MapConfig;

public final class DefaultLocationConfigProviderFactory implements Factory<MapConfig> {
  private final CoreProvidersModule module;

  public DefaultLocationConfigProviderFactory(CoreProvidersModule module) {
    this.module = module;
  }

  @Override public MapConfig get() {
    return provideDefaultLocationConfig(module);
  }

  public static DefaultLocationConfigProviderFactory create(CoreProvidersModule module) {
    return new DefaultLocationConfigProviderFactory(module);
  }

  /**
   * Static so callers holding a module can get the checked config directly.
   */
  public static MapConfig provideDefaultLocationConfig(CoreProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultLocationConfig());
  }
}
