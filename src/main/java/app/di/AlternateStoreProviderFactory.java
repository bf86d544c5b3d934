/*
 * Supplies a Cleanable by asking the held CoreProvidersModule for its alternate store on each
 * get() call, and rejects a null result with Dagger's checkNotNullFromProvides.
 */
package app.di;

import app.store.contract.Cleanable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlternateStoreProviderFactory implements Factory<Cleanable> {
  private final CoreProvidersModule module;

  public AlternateStoreProviderFactory(CoreProvidersModule module) {
    this.module = module;
  }

  @Override public Cleanable get() {
    return provideAlternateStore(module);
  }

  public static AlternateStoreProviderFactory create(CoreProvidersModule module) {
    return new AlternateStoreProviderFactory(module);
  }

  /**
   * Static so callers can use the module method without a factory instance; a null return from the
   * module throws NullPointerException here.
   */
  public static Cleanable provideAlternateStore(CoreProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlternateStore());
  }
}
