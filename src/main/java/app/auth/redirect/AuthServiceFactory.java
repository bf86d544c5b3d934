/*
 * Builds AuthRedirectHandler instances for Dagger. get pulls an AuthWebService from the stored
 * provider on every call and hands it to the static provide. Code that already holds a service can
 * call provide directly.
 */
package app.auth.redirect;

import com.ixtafen.auth.data.AuthWebService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<AuthRedirectHandler> {
    private final Provider<AuthWebService> authServiceProvider;

    public AuthServiceFactory(Provider<AuthWebService> provider) {
        this.authServiceProvider = provider;
    }

    public static AuthServiceFactory create(Provider<AuthWebService> provider) {
        return new AuthServiceFactory(provider);
    }

    public static AuthRedirectHandler provide(AuthWebService authWebService) {
        return new AuthRedirectHandler(authWebService);
    }

    @Override
    public AuthRedirectHandler get() {
        return provide(this.authServiceProvider.get());
    }
}
