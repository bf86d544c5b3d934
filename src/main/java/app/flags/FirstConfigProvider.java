package app.flags;

import settings.Selectable;

import ur.d_2;
import ur.g_2;

/**
 * Supplies a Selectable from the module's read-only flag, passed through g_2.e on every get.
 */
public final class FirstConfigProvider implements d_2<Selectable> {
  private final FlagFactory module;

  public FirstConfigProvider(FlagFactory module) {
    this.module = module;
  }

  @Override
  public Selectable get() {
    return provide(module);
  }

  public static FirstConfigProvider create(FlagFactory module) {
    return new FirstConfigProvider(module);
  }

  /**
   * Static path shared by get(), so direct callers get the same result as the provider.
   */
  public static Selectable provide(FlagFactory module) {
    return g_2.e(module.createReadOnlyFlag());
  }
}
