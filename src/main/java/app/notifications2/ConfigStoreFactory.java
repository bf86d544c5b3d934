/*
 * Dagger factory for NotificationCreator, the same type SessionProviderFactory takes as its last
 * dependency. get resolves a Context and a Strings from their providers and constructs a new
 * creator on every call, and the static provide builds one directly from resolved instances.
 */
package app.notifications2;

import android.content.Context;

import app.ui.text.Strings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigStoreFactory implements Factory<NotificationCreator> {
  private final Provider<Context> context;

  private final Provider<Strings> preferences;

  public ConfigStoreFactory(Provider<Context> context, Provider<Strings> preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  @Override
  public NotificationCreator get() {
    // Both providers are resolved on each call, so no instance is shared between calls.
    return provide(context.get(), preferences.get());
  }

  public static ConfigStoreFactory create(Provider<Context> context,
      Provider<Strings> preferences) {
    return new ConfigStoreFactory(context, preferences);
  }

  public static NotificationCreator provide(Context context, Strings preferences) {
    return new NotificationCreator(context, preferences);
  }
}
