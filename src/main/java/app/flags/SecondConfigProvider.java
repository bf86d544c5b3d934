/*
 * Dagger factory that asks FlagFactory.createMutableFlag for the Expandable anew on each get, with
 * no caching.
 */
package app.flags;

import settings.Expandable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an Expandable from the module's mutable flag, passed through Preconditions.checkNotNullFromProvides on every get.
 */
public final class SecondConfigProvider implements Factory<Expandable> {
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

  public static Expandable provide(FlagFactory module) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null Expandable.
    return Preconditions.checkNotNullFromProvides(module.createMutableFlag());
  }
}
