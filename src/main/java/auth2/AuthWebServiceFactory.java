/*
 * Dagger factory that builds a new AuthWebService on each get() call from six dependencies: an
 * ApiServiceBuilder, an OkHttp Interceptor, a UserPropertiesStore, a UserSession, a kotlinx Json
 * and a RemoteLogger. The constructor and create only store the providers. get() resolves each one
 * and passes the values through the static provideAuthWebService, which forwards them in the same
 * order to the AuthWebService constructor.
 */
package auth2;

import com.ixtafen.auth.data.AuthWebService;
import com.ixtafen.core.logging.RemoteLogger;

import okhttp3.Interceptor;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.core2.UserPropertiesStore;
import kotlinx.serialization.json.Json;
import app.network.ApiServiceBuilder;
import app.session.UserSession;

public final class AuthWebServiceFactory implements Factory<AuthWebService> {

    private final Provider<ApiServiceBuilder> clientProvider;

    private final Provider<Interceptor> interceptorProvider;

    /**
     * Field names follow position, not type: tokenProvider yields the UserPropertiesStore and
     * keyProvider the Json.
     */
    private final Provider<UserPropertiesStore> tokenProvider;

    private final Provider<UserSession> sessionProvider;

    private final Provider<Json> keyProvider;

    private final Provider<RemoteLogger> loggerProvider;

    public AuthWebServiceFactory(Provider<ApiServiceBuilder> clientProvider,
                                 Provider<Interceptor> interceptorProvider,
                                 Provider<UserPropertiesStore> tokenProvider,
                                 Provider<UserSession> sessionProvider,
                                 Provider<Json> keyProvider,
                                 Provider<RemoteLogger> loggerProvider) {
        // Providers are only stored here; none is invoked until get().
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
        this.tokenProvider = tokenProvider;
        this.sessionProvider = sessionProvider;
        this.keyProvider = keyProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static creation path used by generated components; it behaves like the constructor.
     */
    public static AuthWebServiceFactory create(Provider<ApiServiceBuilder> clientProvider,
                                               Provider<Interceptor> interceptorProvider,
                                               Provider<UserPropertiesStore> tokenProvider,
                                               Provider<UserSession> sessionProvider,
                                               Provider<Json> keyProvider,
                                               Provider<RemoteLogger> loggerProvider) {
        return new AuthWebServiceFactory(
                clientProvider,
                interceptorProvider,
                tokenProvider,
                sessionProvider,
                keyProvider,
                loggerProvider);
    }

    /**
     * Also callable with already-resolved values, for example from a component that holds the
     * dependencies directly. Nothing is validated before construction.
     */
    public static AuthWebService provideAuthWebService(ApiServiceBuilder apiServiceBuilder,
                                                       Interceptor interceptor,
                                                       UserPropertiesStore userPropertiesStore,
                                                       UserSession userSession,
                                                       Json json,
                                                       RemoteLogger remoteLogger) {
        return new AuthWebService(
                apiServiceBuilder,
                interceptor,
                userPropertiesStore,
                userSession,
                json,
                remoteLogger);
    }

    /**
     * Resolves the six providers left to right on every call, so each get() yields a distinct
     * AuthWebService even when the underlying dependencies are shared.
     */
    @Override
    public AuthWebService get() {
        return provideAuthWebService(
                clientProvider.get(),
                interceptorProvider.get(),
                tokenProvider.get(),
                sessionProvider.get(),
                keyProvider.get(),
                loggerProvider.get());
    }
}
