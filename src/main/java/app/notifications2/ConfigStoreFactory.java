package app.notifications2;

import android.content.Context;

import app.ui.text.Strings;

import hs.a_2;

import ur.d_2;

/**
 * Builds a NotificationCreator from a Context and Strings; the field named preferences holds
 * Strings.
 */
public final class ConfigStoreFactory implements d_2<NotificationCreator> {
  private final a_2<Context> context;

  private final a_2<Strings> preferences;

  public ConfigStoreFactory(a_2<Context> context, a_2<Strings> preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  @Override
  public NotificationCreator get() {
    // A new NotificationCreator is built on every get(); nothing is cached here.
    return provide(context.get(), preferences.get());
  }

  public static ConfigStoreFactory create(a_2<Context> context,
      a_2<Strings> preferences) {
    return new ConfigStoreFactory(context, preferences);
  }

  public static NotificationCreator provide(Context context, Strings preferences) {
    return new NotificationCreator(context, preferences);
  }
}
