/*
 * Supplies GetBonusSummaryUseCase to Dagger. get() asks its ReceiptsRepository provider for a
 * repository and passes it to the static newInstance, which builds the use case.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiptProviderFactory implements Factory<GetBonusSummaryUseCase> {
    private final Provider<ReceiptsRepository> provider;

    public ReceiptProviderFactory(Provider<ReceiptsRepository> provider) {
        this.provider = provider;
    }

    public static ReceiptProviderFactory create(Provider<ReceiptsRepository> provider) {
        return new ReceiptProviderFactory(provider);
    }

    public static GetBonusSummaryUseCase newInstance(ReceiptsRepository repo) {
        return new GetBonusSummaryUseCase(repo);
    }

    @Override
    public GetBonusSummaryUseCase get() {
        // No instance is cached, so each call resolves the provider again and constructs anew.
        return newInstance(provider.get());
    }
}
