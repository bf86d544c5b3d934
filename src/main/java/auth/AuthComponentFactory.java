/*
 * Supplies AuthenticationManagerImpl instances to the Dagger graph by handing construction to
 * AuthModule.authComponent. The constructor, or create, stores the module and ten providers
 * without resolving any of them. Each get() call pulls one value from every provider in field
 * order and passes them by position to the static provideAuthComponent. That method calls the
 * module and rejects a null result through Preconditions.checkNotNullFromProvides. This factory
 * caches nothing, so every get() asks the module again.
 */
package auth;

import com.ixtafen.auth.data.AuthWebService;
import com.ixtafen.core.logging.RemoteLogger;
import com.ixtafen.core.services.NetworkManager;

import app.core2.ForegroundTracker;
import app.dispatch.DispatcherProvider;
import app.auth.redirect.AuthRedirectHandler;
import app.navigation3.Navigator;
import app.session.UserSession;
import auth2.AuthTokenRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network2.ComponentsManager;

public final class AuthComponentFactory implements Factory<AuthenticationManagerImpl> {
    /**
     * Held directly rather than through a Provider, so the same module object serves every get()
     * call.
     */
    private final AuthModule authModule;
    private final Provider<DispatcherProvider> sessionProvider;
    private final Provider<ComponentsManager> deviceProvider;
    private final Provider<AuthRedirectHandler> configProvider;
    private final Provider<AuthWebService> authWebServiceProvider;
    private final Provider<AuthTokenRepository> repositoryProvider;
    private final Provider<Navigator> settingsProvider;
    private final Provider<UserSession> keyStoreProvider;
    private final Provider<ForegroundTracker> tokenProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<RemoteLogger> remoteLoggerProvider;
    /**
     * Only stores the providers, so creating the factory does not construct any dependency;
     * resolution waits until get() runs.
     */
    public AuthComponentFactory(
            AuthModule authModule,
            Provider<DispatcherProvider> sessionProvider,
            Provider<ComponentsManager> deviceProvider,
            Provider<AuthRedirectHandler> configProvider,
            Provider<AuthWebService> authWebServiceProvider,
            Provider<AuthTokenRepository> repositoryProvider,
            Provider<Navigator> settingsProvider,
            Provider<UserSession> keyStoreProvider,
            Provider<ForegroundTracker> tokenProvider,
            Provider<NetworkManager> networkManagerProvider,
            Provider<RemoteLogger> remoteLoggerProvider) {
        this.authModule = authModule;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.configProvider = configProvider;
        this.authWebServiceProvider = authWebServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.tokenProvider = tokenProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }
    /**
     * Can be called directly with values that are already resolved. The arguments are forwarded by
     * position, so their order must match the parameters of AuthModule.authComponent.
     */
    public static AuthenticationManagerImpl provideAuthComponent(
            AuthModule authModule,
            DispatcherProvider session,
            ComponentsManager device,
            AuthRedirectHandler config,
            AuthWebService authWebService,
            AuthTokenRepository repository,
            Navigator settings,
            UserSession keyStore,
            ForegroundTracker token,
            NetworkManager networkManager,
            RemoteLogger remoteLogger) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null. A
        // null result therefore fails here, at injection time, instead of later in a caller.
        return Preconditions.checkNotNullFromProvides(
                authModule.authComponent(
                        session,
                        device,
                        config,
                        authWebService,
                        repository,
                        settings,
                        keyStore,
                        token,
                        networkManager,
                        remoteLogger));
    }
    /**
     * Equivalent to calling the constructor with the same arguments in the same order.
     */
    public static AuthComponentFactory create(
            AuthModule authModule,
            Provider<DispatcherProvider> sessionProvider,
            Provider<ComponentsManager> deviceProvider,
            Provider<AuthRedirectHandler> configProvider,
            Provider<AuthWebService> authWebServiceProvider,
            Provider<AuthTokenRepository> repositoryProvider,
            Provider<Navigator> settingsProvider,
            Provider<UserSession> keyStoreProvider,
            Provider<ForegroundTracker> tokenProvider,
            Provider<NetworkManager> networkManagerProvider,
            Provider<RemoteLogger> remoteLoggerProvider) {
        return new AuthComponentFactory(
                authModule,
                sessionProvider,
                deviceProvider,
                configProvider,
                authWebServiceProvider,
                repositoryProvider,
                settingsProvider,
                keyStoreProvider,
                tokenProvider,
                networkManagerProvider,
                remoteLoggerProvider);
    }
    @Override
    public AuthenticationManagerImpl get() {
        // Java evaluates arguments left to right, so the ten providers are resolved in field
        // order. If any provider throws, the call stops before the module is reached and the later
        // providers are not resolved.
        return provideAuthComponent(
                authModule,
                sessionProvider.get(),
                deviceProvider.get(),
                configProvider.get(),
                authWebServiceProvider.get(),
                repositoryProvider.get(),
                settingsProvider.get(),
                keyStoreProvider.get(),
                tokenProvider.get(),
                networkManagerProvider.get(),
                remoteLoggerProvider.get());
    }
}
