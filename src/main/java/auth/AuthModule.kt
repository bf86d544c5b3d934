/*
 * Dagger provides one app-scoped AuthenticationManagerImpl from the dispatchers, session,
 * navigator and other collaborators, together with this module's sign-in web service and token
 * repository. The same instance is exposed as AuthenticationManager and passed into the
 * authorization interceptor. The token repository is the app-scoped token store under another
 * type, so the manager and anything injecting either type reach one store.
 */
package auth

import android.content.Context
import app.auth.redirect.AuthRedirectHandler
import app.core2.ForegroundTracker
import app.core2.RegionSettings
import app.core2.UserPropertiesStore
import app.di.AppScope
import app.dispatch.DispatcherProvider
import app.navigation3.Navigator
import app.network.ApiServiceBuilder
import app.session.UserSession
import auth2.AuthTokenRepository
import auth2.AuthTokenStore
import auth2.AuthWebServiceFactory
import auth2.ContextServiceFactory
import com.ixtafen.auth.data.AuthWebService
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json
import network2.ComponentsManager
import okhttp3.Interceptor

/**
 * Sign-in for the whole application: the authentication manager (one per process), its token
 * store, the sign-in web service and the interceptor that signs the authorized web services.
 */
@Module
class AuthModule {

    /**
     * Scoped so that authManager and authInterceptor receive the same manager, whose token state
     * they then share.
     */
    @AppScope
    @Provides
    fun authComponent(
        dispatchers: DispatcherProvider,
        componentsManager: ComponentsManager,
        redirectHandler: AuthRedirectHandler,
        authWebService: AuthWebService,
        tokenRepository: AuthTokenRepository,
        navigator: Navigator,
        userSession: UserSession,
        foregroundTracker: ForegroundTracker,
        networkManager: NetworkManager,
        remoteLogger: RemoteLogger,
    ): AuthenticationManagerImpl = AuthenticationManagerImpl(
        dispatchers,
        componentsManager,
        redirectHandler,
        authWebService,
        tokenRepository,
        navigator,
        userSession,
        foregroundTracker,
        networkManager,
        remoteLogger,
    )

    /**
     * Unscoped, but it hands back the scoped implementation, so callers of AuthenticationManager
     * use the interceptor's manager.
     */
    @Provides
    fun authManager(client: AuthenticationManagerImpl): AuthenticationManager = client

    @AppScope
    @Provides
    fun authInterceptor(client: AuthenticationManagerImpl, regionSettings: RegionSettings): BaseAuthorizationInterceptor =
        AuthorizationInterceptor(client, regionSettings)

    /**
     * An unscoped alias: the repository is the app-scoped AuthTokenStore object itself, not a
     * separate copy.
     */
    @Provides
    fun authRepository(dataSource: AuthTokenStore): AuthTokenRepository = dataSource

    @AppScope
    @Provides
    fun authTokenStore(context: Context, json: Json): AuthTokenStore = ContextServiceFactory.newInstance(context, json)

    /**
     * Built once per app scope; authComponent takes it as an argument, so Dagger builds this
     * service before the manager.
     */
    @AppScope
    @Provides
    fun authWebService(
        apiServiceBuilder: ApiServiceBuilder,
        loggingInterceptor: Interceptor,
        userPropertiesStore: UserPropertiesStore,
        userSession: UserSession,
        json: Json,
        remoteLogger: RemoteLogger,
    ): AuthWebService = AuthWebServiceFactory.provideAuthWebService(
        apiServiceBuilder, loggingInterceptor, userPropertiesStore, userSession, json, remoteLogger,
    )
}
