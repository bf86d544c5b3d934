/*
 * Supplies Callbacks by passing a Wallet to AppModule.provideCallbacks and returning the result
 * through Preconditions.checkNotNullFromProvides. get() asks the Wallet provider anew on each
 * call, so nothing is cached here.
 */
package app.di;

import callbacks.Callbacks;
import javax.inject.Provider;
import injection.Factory;
import injection.Preconditions;
import wallet.Wallet;

public final class ApiClientFactory implements Factory<Callbacks> {
    private final AppModule module;
    private final Provider<Wallet> provider;

    public ApiClientFactory(AppModule module, Provider<Wallet> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiClientFactory create(AppModule module, Provider<Wallet> provider) {
        return new ApiClientFactory(module, provider);
    }

    /**
     * Static, so callers already holding a Wallet can skip the factory instance.
     */
    public static Callbacks provide(AppModule module, Wallet wallet) {
        return Preconditions.checkNotNullFromProvides(module.provideCallbacks(wallet));
    }

    @Override
    public Callbacks get() {
        return provide(module, provider.get());
    }
}
