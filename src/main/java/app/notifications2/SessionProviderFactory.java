/*
 * Dagger factory for PushMessageHandler. get resolves the four providers in constructor order
 * (authentication manager, foreground tracker, push token registrar, notification creator) and
 * builds a new handler on every call without caching. create wraps the providers into a factory,
 * and provide builds a handler directly from resolved instances.
 */
package app.notifications2;

import app.core2.ForegroundTracker;

import app.injection.auth.PushTokenRegistrar;

import com.ixtafen.core.auth.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionProviderFactory implements Factory<PushMessageHandler> {
  private final Provider<AuthenticationManager> manager;

  private final Provider<ForegroundTracker> tokenStore;

  private final Provider<PushTokenRegistrar> config;

  private final Provider<NotificationCreator> preferencesStore;

  public SessionProviderFactory(Provider<AuthenticationManager> manager,
      Provider<ForegroundTracker> tokenStore, Provider<PushTokenRegistrar> config,
      Provider<NotificationCreator> preferencesStore) {
    this.manager = manager;
    this.tokenStore = tokenStore;
    this.config = config;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public PushMessageHandler get() {
    // tokenStore supplies the ForegroundTracker and config the PushTokenRegistrar; this argument
    // order must stay aligned with PushMessageHandler's constructor.
    return provide(manager.get(), tokenStore.get(), config.get(), preferencesStore.get());
  }

  public static SessionProviderFactory create(Provider<AuthenticationManager> manager,
      Provider<ForegroundTracker> tokenStore, Provider<PushTokenRegistrar> config,
      Provider<NotificationCreator> preferencesStore) {
    return new SessionProviderFactory(manager, tokenStore, config, preferencesStore);
  }

  public static PushMessageHandler provide(AuthenticationManager manager,
      ForegroundTracker tokenStore, PushTokenRegistrar config,
      NotificationCreator preferencesStore) {
    return new PushMessageHandler(manager, tokenStore, config, preferencesStore);
  }
}
