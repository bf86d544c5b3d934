/*
 * Dagger factory that builds a new BonusProgressItemProvider on each get() from a
 * GetBonusSummaryUseCase, a MemberChecker and a Strings, resolved in that order. The constructor
 * and create store the providers untouched. provideRepository is the shared construction step,
 * which generated code may also call with ready values.
 */
package bonus3;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.bonus.GetBonusSummaryUseCase;
import app.session.MemberChecker;
import app.ui.text.Strings;

public final class BonusRepositoryFactory implements Factory<BonusProgressItemProvider> {

    /**
     * Names follow position only: apiProvider supplies the GetBonusSummaryUseCase, tokenProvider
     * the MemberChecker and loggerProvider the Strings.
     */
    private final Provider<GetBonusSummaryUseCase> apiProvider;

    private final Provider<MemberChecker> tokenProvider;

    private final Provider<Strings> loggerProvider;

    public BonusRepositoryFactory(Provider<GetBonusSummaryUseCase> apiProvider,
                                  Provider<MemberChecker> tokenProvider,
                                  Provider<Strings> loggerProvider) {
        this.apiProvider = apiProvider;
        this.tokenProvider = tokenProvider;
        this.loggerProvider = loggerProvider;
    }

    public static BonusRepositoryFactory create(Provider<GetBonusSummaryUseCase> apiProvider,
                                                Provider<MemberChecker> tokenProvider,
                                                Provider<Strings> loggerProvider) {
        return new BonusRepositoryFactory(apiProvider, tokenProvider, loggerProvider);
    }

    public static BonusProgressItemProvider provideRepository(GetBonusSummaryUseCase featureProvider,
                                                              MemberChecker eventSource,
                                                              Strings appSettings) {
        return new BonusProgressItemProvider(featureProvider, eventSource, appSettings);
    }

    /**
     * Returns a fresh object on every call; nothing is cached here.
     */
    @Override
    public BonusProgressItemProvider get() {
        return provideRepository(apiProvider.get(), tokenProvider.get(), loggerProvider.get());
    }
}
