/*
 * Supplies AppPreferences to Dagger by constructing one from the Android Context that the stored
 * provider yields. Each get asks the provider for a Context and builds a new AppPreferences;
 * newInstance does the same with a Context the caller already has.
 */
package app.injection.providers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalContextFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public LocalContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static LocalContextFactory create(Provider<Context> contextProvider) {
    return new LocalContextFactory(contextProvider);
  }

  public static AppPreferences newInstance(Context context) {
    return new AppPreferences(context);
  }
}
