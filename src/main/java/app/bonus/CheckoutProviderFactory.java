/*
 * Builds a PollBonusBalanceUseCase for Dagger from three dependencies: a DispatcherProvider, a
 * GetBonusBalanceUseCase and an ObserveBonusBalanceUseCase. Other factories in this package also
 * build those two use case types. The three providers are stored at construction. Each get()
 * resolves all three, then hands them to the static newInstance, which calls the constructor in
 * the same order.
 */
package app.bonus;

import app.dispatch.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutProviderFactory implements Factory<PollBonusBalanceUseCase> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<GetBonusBalanceUseCase> getUseCaseProvider;
    private final Provider<ObserveBonusBalanceUseCase> observeUseCaseProvider;

    public CheckoutProviderFactory(Provider<DispatcherProvider> dispatcherProvider,
                                   Provider<GetBonusBalanceUseCase> getUseCaseProvider,
                                   Provider<ObserveBonusBalanceUseCase> observeUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.getUseCaseProvider = getUseCaseProvider;
        this.observeUseCaseProvider = observeUseCaseProvider;
    }

    public static CheckoutProviderFactory create(Provider<DispatcherProvider> dispatcherProvider,
                                                 Provider<GetBonusBalanceUseCase> getUseCaseProvider,
                                                 Provider<ObserveBonusBalanceUseCase> observeUseCaseProvider) {
        return new CheckoutProviderFactory(dispatcherProvider, getUseCaseProvider, observeUseCaseProvider);
    }

    /**
     * The argument order (dispatchers, get use case, observe use case) must match
     * PollBonusBalanceUseCase's constructor; create, the constructor and get() all keep this
     * sequence.
     */
    public static PollBonusBalanceUseCase newInstance(DispatcherProvider dispatchers,
                                                      GetBonusBalanceUseCase getUseCase,
                                                      ObserveBonusBalanceUseCase observeUseCase) {
        return new PollBonusBalanceUseCase(dispatchers, getUseCase, observeUseCase);
    }

    @Override
    public PollBonusBalanceUseCase get() {
        // The three providers are resolved left to right on every call, and nothing is kept, so
        // each call yields a new polling use case built on freshly resolved dependencies.
        return newInstance(
                dispatcherProvider.get(),
                getUseCaseProvider.get(),
                observeUseCaseProvider.get()
        );
    }
}
