package app.flags;

import settings.Toggleable;

import ur.d_2;
import ur.g_2;

/**
 * Supplies a Toggleable from the module's toggle flag, passed through g_2.e on every get.
 */
public final class ThirdConfigProvider implements d_2<Toggleable> {
  private final FlagFactory module;

  public ThirdConfigProvider(FlagFactory module) {
    this.module = module;
  }

  @Override
  public Toggleable get() {
    return provide(module);
  }

  public static ThirdConfigProvider create(FlagFactory module) {
    return new ThirdConfigProvider(module);
  }

  /**
   * Static path shared by get(), so direct callers get the same result as the provider.
   */
  public static Toggleable provide(FlagFactory module) {
    return g_2.e(module.createToggleFlag());
  }
}
