/*
 * Supplies GetBonusRewardsUseCase to Dagger. get() resolves the stored ReceiptsRepository provider
 * and builds the use case through the static newInstance, which also accepts a repository
 * directly.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileProviderFactory implements Factory<GetBonusRewardsUseCase> {
    private final Provider<ReceiptsRepository> provider;

    public ProfileProviderFactory(Provider<ReceiptsRepository> provider) {
        this.provider = provider;
    }

    public static ProfileProviderFactory create(Provider<ReceiptsRepository> provider) {
        return new ProfileProviderFactory(provider);
    }

    public static GetBonusRewardsUseCase newInstance(ReceiptsRepository repo) {
        return new GetBonusRewardsUseCase(repo);
    }

    @Override
    public GetBonusRewardsUseCase get() {
        // Every call creates a separate use case, because this factory keeps no instance.
        return newInstance(provider.get());
    }
}
