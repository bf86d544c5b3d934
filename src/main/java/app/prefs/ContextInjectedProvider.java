/*
 * Dagger factory that builds a TimestampStore from the Context supplied by the injected Provider.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextInjectedProvider implements Factory<TimestampStore> {
  private final Provider<Context> contextProvider;

  public ContextInjectedProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextInjectedProvider create(Provider<Context> contextProvider) {
    return new ContextInjectedProvider(contextProvider);
  }

  public static TimestampStore newInstance(Context context) {
    return new TimestampStore(context);
  }

  @Override
  public TimestampStore get() {
    // Asks the provider for a Context on each call and never caches the store, so every get
    // returns a new instance.
    return newInstance(contextProvider.get());
  }
}
