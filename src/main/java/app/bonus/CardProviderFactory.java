/*
 * Supplies GetBonusListUseCase to Dagger. get() takes a ReceiptsRepository from its provider and
 * builds the use case through the static newInstance, which also serves callers that already hold
 * a repository.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardProviderFactory implements Factory<GetBonusListUseCase> {
    private final Provider<ReceiptsRepository> provider;

    public CardProviderFactory(Provider<ReceiptsRepository> provider) {
        this.provider = provider;
    }

    public static CardProviderFactory create(Provider<ReceiptsRepository> provider) {
        return new CardProviderFactory(provider);
    }

    public static GetBonusListUseCase newInstance(ReceiptsRepository repo) {
        return new GetBonusListUseCase(repo);
    }

    @Override
    public GetBonusListUseCase get() {
        // No caching: every call creates a new GetBonusListUseCase.
        return newInstance(provider.get());
    }
}
