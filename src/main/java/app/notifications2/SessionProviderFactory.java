package app.notifications2;

import app.core2.ForegroundTracker;

import app.injection.auth.PushTokenRegistrar;

import com.ixtafen.core.auth.AuthenticationManager;

import hs.a_2;

import ur.d_2;

/**
 * Builds a PushMessageHandler. Field names do not match types: tokenStore is the
 * ForegroundTracker, config the PushTokenRegistrar, preferencesStore the NotificationCreator.
 */
public final class SessionProviderFactory implements d_2<PushMessageHandler> {
  private final a_2<AuthenticationManager> manager;

  private final a_2<ForegroundTracker> tokenStore;

  private final a_2<PushTokenRegistrar> config;

  private final a_2<NotificationCreator> preferencesStore;

  public SessionProviderFactory(a_2<AuthenticationManager> manager,
      a_2<ForegroundTracker> tokenStore, a_2<PushTokenRegistrar> config,
      a_2<NotificationCreator> preferencesStore) {
    this.manager = manager;
    this.tokenStore = tokenStore;
    this.config = config;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public PushMessageHandler get() {
    // Every get() resolves all four providers and returns a new handler.
    return provide(manager.get(), tokenStore.get(), config.get(), preferencesStore.get());
  }

  public static SessionProviderFactory create(a_2<AuthenticationManager> manager,
      a_2<ForegroundTracker> tokenStore, a_2<PushTokenRegistrar> config,
      a_2<NotificationCreator> preferencesStore) {
    return new SessionProviderFactory(manager, tokenStore, config, preferencesStore);
  }

  public static PushMessageHandler provide(AuthenticationManager manager,
      ForegroundTracker tokenStore, PushTokenRegistrar config,
      NotificationCreator preferencesStore) {
    // Constructor order is manager, foreground tracker, token registrar, notification creator.
    return new PushMessageHandler(manager, tokenStore, config, preferencesStore);
  }
}
