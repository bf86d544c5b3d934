package auth;

import auth2.AuthDataSource;
import auth2.AuthRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the auth repository by passing the current data source to the module.
 */
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
    private final AuthModule authModule;
    private final Provider<AuthDataSource> dataSourceProvider;
    public AuthRepositoryFactory(
            AuthModule authModule, Provider<AuthDataSource> dataSourceProvider) {
        this.authModule = authModule;
        this.dataSourceProvider = dataSourceProvider;
    }
    /**
     * Throws if the module returns null, so injected repositories are never null.
     */
    public static AuthRepository provideAuthRepository(
            AuthModule authModule, AuthDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(authModule.authRepository(dataSource));
    }
    public static AuthRepositoryFactory create(
            AuthModule authModule, Provider<AuthDataSource> dataSourceProvider) {
        return new AuthRepositoryFactory(authModule, dataSourceProvider);
    }
    @Override
    public AuthRepository get() {
        return provideAuthRepository(authModule, dataSourceProvider.get());
    }
}
