/*
 * Supplies ObserveBonusBalanceUseCase to Dagger. get() resolves the one ReceiptsRepository
 * provider and builds the use case through the static newInstance, which can also be called with
 * an existing repository.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<ObserveBonusBalanceUseCase> {
    private final Provider<ReceiptsRepository> provider;

    public SettingsProviderFactory(Provider<ReceiptsRepository> provider) {
        this.provider = provider;
    }

    public static SettingsProviderFactory create(Provider<ReceiptsRepository> provider) {
        return new SettingsProviderFactory(provider);
    }

    public static ObserveBonusBalanceUseCase newInstance(ReceiptsRepository repo) {
        return new ObserveBonusBalanceUseCase(repo);
    }

    @Override
    public ObserveBonusBalanceUseCase get() {
        // Each call returns a new observe use case built on the repository just resolved.
        return newInstance(provider.get());
    }
}
