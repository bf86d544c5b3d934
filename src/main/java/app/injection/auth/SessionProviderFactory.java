/*
 * Builds a PushTokenRegistrar for Dagger from three providers stored at construction: the
 * authentication manager, the network manager and the notification store. A caller either keeps a
 * factory made by create and calls get, which resolves each provider afresh, or calls newInstance
 * directly with objects it already holds.
 */
package app.injection.auth;

import com.ixtafen.core.auth.AuthenticationManager;
import com.ixtafen.core.services.NetworkManager;

import app.notifications.NotificationStore;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionProviderFactory implements Factory<PushTokenRegistrar> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NotificationStore> configProvider;

  public SessionProviderFactory(Provider<AuthenticationManager> authManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationStore> configProvider) {
    this.authManagerProvider = authManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PushTokenRegistrar get() {
    // Java evaluates arguments left to right, so the three providers are asked in that order. Each
    // call constructs a new PushTokenRegistrar rather than reusing an earlier one.
    return newInstance(authManagerProvider.get(), networkManagerProvider.get(), configProvider.get());
  }

  public static SessionProviderFactory create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationStore> configProvider) {
    return new SessionProviderFactory(authManagerProvider, networkManagerProvider, configProvider);
  }

  public static PushTokenRegistrar newInstance(AuthenticationManager authManager,
      NetworkManager networkManager, NotificationStore config) {
    return new PushTokenRegistrar(authManager, networkManager, config);
  }
}
