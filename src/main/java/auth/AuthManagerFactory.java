/*
 * Exposes an AuthenticationManagerImpl under the AuthenticationManager type by passing it through
 * AuthModule.authManager. get() resolves the implementation provider on each call and sends it to
 * the static provideAuthManager. That method throws if the module returns null.
 */
package auth;

import com.ixtafen.core.auth.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<AuthenticationManager> {
    private final AuthModule authModule;
    private final Provider<AuthenticationManagerImpl> clientProvider;
    public AuthManagerFactory(
            AuthModule authModule, Provider<AuthenticationManagerImpl> clientProvider) {
        this.authModule = authModule;
        this.clientProvider = clientProvider;
    }
    /**
     * Static form for callers that already hold the implementation; no caching takes place here.
     */
    public static AuthenticationManager provideAuthManager(
            AuthModule authModule, AuthenticationManagerImpl client) {
        return Preconditions.checkNotNullFromProvides(authModule.authManager(client));
    }
    public static AuthManagerFactory create(
            AuthModule authModule, Provider<AuthenticationManagerImpl> clientProvider) {
        return new AuthManagerFactory(authModule, clientProvider);
    }
    @Override
    public AuthenticationManager get() {
        return provideAuthManager(authModule, clientProvider.get());
    }
}
