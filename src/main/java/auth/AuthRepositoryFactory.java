/*
 * Supplies an AuthTokenRepository that AuthModule.authRepository builds from an AuthTokenStore.
 * Each get() resolves the store provider and forwards it to the static provideAuthRepository. That
 * method throws rather than letting a null repository be injected.
 */
package auth;

import auth2.AuthTokenStore;
import auth2.AuthTokenRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthTokenRepository> {
    private final AuthModule authModule;
    private final Provider<AuthTokenStore> dataSourceProvider;
    public AuthRepositoryFactory(
            AuthModule authModule, Provider<AuthTokenStore> dataSourceProvider) {
        this.authModule = authModule;
        this.dataSourceProvider = dataSourceProvider;
    }
    public static AuthTokenRepository provideAuthRepository(
            AuthModule authModule, AuthTokenStore dataSource) {
        // The module, not this class, decides how the store is wrapped into the repository.
        return Preconditions.checkNotNullFromProvides(authModule.authRepository(dataSource));
    }
    public static AuthRepositoryFactory create(
            AuthModule authModule, Provider<AuthTokenStore> dataSourceProvider) {
        return new AuthRepositoryFactory(authModule, dataSourceProvider);
    }
    @Override
    public AuthTokenRepository get() {
        return provideAuthRepository(authModule, dataSourceProvider.get());
    }
}
