/*
 * Supplies the RegionSettings from BaseAppModule.provideLocaleStore(), calling the module on each
 * get() and throwing NullPointerException when it returns null.
 */
package app.di;

import app.core2.RegionSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleStoreProviderFactory implements Factory<RegionSettings> {
  private final BaseAppModule module;

  public LocaleStoreProviderFactory(BaseAppModule module) {
    this.module = module;
  }

  @Override
  public RegionSettings get() {
    return provideLocaleStore(module);
  }

  public static LocaleStoreProviderFactory create(BaseAppModule module) {
    return new LocaleStoreProviderFactory(module);
  }

  /**
   * Static form usable without a factory instance; same null check.
   */
  public static RegionSettings provideLocaleStore(BaseAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleStore());
  }
}
