package app.flags;

import settings.Toggleable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Toggleable from the module's toggle flag, passed through Preconditions.checkNotNullFromProvides on every get.
 */
public final class ThirdConfigProvider implements Factory<Toggleable> {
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
    return Preconditions.checkNotNullFromProvides(module.createToggleFlag());
  }
}
