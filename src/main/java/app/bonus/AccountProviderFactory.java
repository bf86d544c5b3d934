/*
 * Supplies GetBonusBalanceUseCase to Dagger. get() asks the stored ReceiptsRepository provider for
 * a repository and passes it to the static newInstance, which other injection code can also call
 * with a repository it already holds.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountProviderFactory implements Factory<GetBonusBalanceUseCase> {
    private final Provider<ReceiptsRepository> repoProvider;

    public AccountProviderFactory(Provider<ReceiptsRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static AccountProviderFactory create(Provider<ReceiptsRepository> repoProvider) {
        return new AccountProviderFactory(repoProvider);
    }

    public static GetBonusBalanceUseCase newInstance(ReceiptsRepository repo) {
        return new GetBonusBalanceUseCase(repo);
    }

    @Override
    public GetBonusBalanceUseCase get() {
        // Nothing is cached here, so each call builds a new use case.
        return newInstance(repoProvider.get());
    }
}
