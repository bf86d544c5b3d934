/*
 * Supplies the BaseAuthorizationInterceptor by passing an AuthenticationManagerImpl and a
 * RegionSettings to AuthModule.authInterceptor. The manager parameter has the same type that
 * AuthComponentFactory supplies. get() resolves both providers on every call and forwards them to
 * the static provideAuthInterceptor, which rejects a null module result. Nothing is cached between
 * calls.
 */
package auth;

import com.ixtafen.core.auth.BaseAuthorizationInterceptor;

import app.core2.RegionSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<BaseAuthorizationInterceptor> {
    private final AuthModule authModule;
    private final Provider<AuthenticationManagerImpl> clientProvider;
    private final Provider<RegionSettings> tokenServiceProvider;
    public AuthInterceptorFactory(AuthModule authModule,
                                  Provider<AuthenticationManagerImpl> clientProvider,
                                  Provider<RegionSettings> tokenServiceProvider) {
        this.authModule = authModule;
        this.clientProvider = clientProvider;
        this.tokenServiceProvider = tokenServiceProvider;
    }
    public static BaseAuthorizationInterceptor provideAuthInterceptor(
            AuthModule authModule, AuthenticationManagerImpl client, RegionSettings tokenService) {
        // The argument order is client, then tokenService, matching authInterceptor. If the module
        // returns null, this throws instead of handing null to callers.
        return Preconditions.checkNotNullFromProvides(authModule.authInterceptor(client, tokenService));
    }
    public static AuthInterceptorFactory create(
            AuthModule authModule,
            Provider<AuthenticationManagerImpl> clientProvider,
            Provider<RegionSettings> tokenServiceProvider) {
        return new AuthInterceptorFactory(authModule, clientProvider, tokenServiceProvider);
    }
    @Override
    public BaseAuthorizationInterceptor get() {
        // The client provider is resolved before tokenService on each call, because arguments are
        // evaluated left to right.
        return provideAuthInterceptor(
                authModule,
                clientProvider.get(),
                tokenServiceProvider.get());
    }
}
