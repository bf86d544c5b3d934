package app.flags;

import settings.Selectable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Selectable from the module's read-only flag, passed through Preconditions.checkNotNullFromProvides on every get.
 */
public final class FirstConfigProvider implements Factory<Selectable> {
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
    return Preconditions.checkNotNullFromProvides(module.createReadOnlyFlag());
  }
}
