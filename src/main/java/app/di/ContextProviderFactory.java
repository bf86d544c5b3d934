/*
 * Supplies the Context returned by BaseAppModule.getContext(), checked for null on each get() call
 * so that a missing context fails here.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
  private final BaseAppModule baseAppModule;

  public ContextProviderFactory(BaseAppModule baseAppModule) {
    this.baseAppModule = baseAppModule;
  }

  @Override public Context get() {
    return provideContext(baseAppModule);
  }

  public static ContextProviderFactory create(BaseAppModule baseAppModule) {
    return new ContextProviderFactory(baseAppModule);
  }

  /**
   * Static form usable without a factory instance; it keeps no copy of the Context.
   */
  public static Context provideContext(BaseAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
