/*
 * Creates AuthPresenter objects from seven dependencies: an authentication manager, a dialog
 * manager, a navigator, a scan-result router, a network manager, a remote logger and an auth state
 * manager. get() resolves all seven Providers and forwards them to newInstance, which calls the
 * presenter constructor; create only wraps the constructor. Field names do not match what the
 * fields hold; tokenStoreProvider, for example, supplies the DialogManager.
 */
package injection.auth;

import auth.AuthStateManager;

import auth.AuthenticationManagerImpl;

import app.auth.ScanResultRouter;

import app.di2.DialogManager;

import app.navigation3.Navigator;

import com.ixtafen.core.logging.RemoteLogger;

import com.ixtafen.core.services.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthPresenter> {
  private final Provider<AuthenticationManagerImpl> sessionProvider;

  private final Provider<DialogManager> tokenStoreProvider;

  private final Provider<Navigator> repositoryProvider;

  private final Provider<ScanResultRouter> storeProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<AuthStateManager> settingsProvider;

  public AuthPresenterFactory(Provider<AuthenticationManagerImpl> sessionProvider,
      Provider<DialogManager> tokenStoreProvider, Provider<Navigator> repositoryProvider,
      Provider<ScanResultRouter> storeProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<RemoteLogger> loggerProvider, Provider<AuthStateManager> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.loggerProvider = loggerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AuthPresenter get() {
    // A new AuthPresenter is built on every call; the Providers are asked in constructor order, so
    // one that throws aborts the call before later Providers are touched.
    return newInstance(sessionProvider.get(), tokenStoreProvider.get(), repositoryProvider.get(), storeProvider.get(), networkManagerProvider.get(), loggerProvider.get(), settingsProvider.get());
  }

  public static AuthPresenterFactory create(
      Provider<AuthenticationManagerImpl> sessionProvider,
      Provider<DialogManager> tokenStoreProvider,
      Provider<Navigator> repositoryProvider,
      Provider<ScanResultRouter> storeProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<AuthStateManager> settingsProvider) {
    // Argument order must mirror the constructor; since the seven types differ, a swapped pair is
    // caught at compile time unless one type is assignable to the other.
    return new AuthPresenterFactory(sessionProvider, tokenStoreProvider, repositoryProvider, storeProvider, networkManagerProvider, loggerProvider, settingsProvider);
  }

  public static AuthPresenter newInstance(AuthenticationManagerImpl sessionProvider,
      DialogManager tokenStoreProvider, Navigator repositoryProvider,
      ScanResultRouter storeProvider, NetworkManager networkManagerProvider,
      RemoteLogger loggerProvider, AuthStateManager settingsProvider) {
    // Takes built objects instead of Providers, so calling it skips any scoping those Providers
    // would apply.
    return new AuthPresenter(sessionProvider, tokenStoreProvider, repositoryProvider, storeProvider, networkManagerProvider, loggerProvider, settingsProvider);
  }
}
