/*
 * Supplies GetBonusTransactionUseCase to Dagger. get() resolves the one ReceiptsRepository
 * provider and passes the result through the static newInstance, so both paths build the use case
 * the same way.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BasketProviderFactory implements Factory<GetBonusTransactionUseCase> {
    private final Provider<ReceiptsRepository> provider;

    public BasketProviderFactory(Provider<ReceiptsRepository> provider) {
        this.provider = provider;
    }

    public static BasketProviderFactory create(Provider<ReceiptsRepository> provider) {
        return new BasketProviderFactory(provider);
    }

    public static GetBonusTransactionUseCase newInstance(ReceiptsRepository repo) {
        return new GetBonusTransactionUseCase(repo);
    }

    @Override
    public GetBonusTransactionUseCase get() {
        // Each call resolves the provider again and returns a separate use case instance.
        return newInstance(provider.get());
    }
}
