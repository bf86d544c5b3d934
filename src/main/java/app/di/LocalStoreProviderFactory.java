/*
 * Produces a Cleanable local store by fetching a Context and passing it to
 * CoreProvidersModule.provideLocalStore. Each get() repeats both steps, and a null module result
 * throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.store.contract.Cleanable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreProviderFactory implements Factory<Cleanable> {
  private final CoreProvidersModule module;

  /**
   * Resolved inside get() rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public LocalStoreProviderFactory(CoreProvidersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public Cleanable get() {
    return provideLocalStore(module, contextProvider.get());
  }

  public static LocalStoreProviderFactory create(CoreProvidersModule module,
      Provider<Context> contextProvider) {
    return new LocalStoreProviderFactory(module, contextProvider);
  }

  /**
   * Static form taking a resolved Context; the same null check applies here as in get().
   */
  public static Cleanable provideLocalStore(CoreProvidersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(context));
  }
}
