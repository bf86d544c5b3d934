package app.flags;

import settings.Expandable;

import ur.d_2;
import ur.g_2;

/**
 * Supplies an Expandable from the module's mutable flag, passed through g_2.e on every get.
 */
public final class SecondConfigProvider implements d_2<Expandable> {
  private final FlagFactory module;

  public SecondConfigProvider(FlagFactory module) {
    this.module = module;
  }

  @Override
  public Expandable get() {
    return provide(module);
  }

  public static SecondConfigProvider create(FlagFactory module) {
    return new SecondConfigProvider(module);
  }

  /**
   * Static path shared by get(), so direct callers get the same result as the provider.
   */
  public static Expandable provide(FlagFactory module) {
    return g_2.e(module.createMutableFlag());
  }
}
