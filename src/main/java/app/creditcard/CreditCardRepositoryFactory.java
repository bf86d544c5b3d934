/*
 * Dagger factory that builds a new CreditCardWebPresenter on each get() call. The seven providers
 * given to the constructor or to create are kept in fields. get() pulls one value from each and
 * hands them to the static provideRepository, which calls the presenter constructor in the same
 * order. Generated component code can also call provideRepository directly with ready values and
 * skip the providers.
 */
package app.creditcard;

import com.ixtafen.core.logging.RemoteLogger;
import com.ixtafen.core.services.NetworkManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di2.DialogManager;
import factories.presenters.PaymentSettingsRouter;
import app.menu.model.TrackingManager;
import app.payments.PaymentConfig;
import app.ui.text.Strings;

public final class CreditCardRepositoryFactory implements Factory<CreditCardWebPresenter> {

    /**
     * Each provider field maps to one presenter argument by position, not by name; for example,
     * cryptoProvider supplies the TrackingManager and tokenProvider the PaymentConfig.
     */
    private final Provider<DialogManager> apiProvider;

    private final Provider<PaymentSettingsRouter> mlProvider;

    private final Provider<NetworkManager> networkProvider;

    private final Provider<PaymentConfig> tokenProvider;

    private final Provider<RemoteLogger> loggerProvider;

    private final Provider<Strings> settingsProvider;

    private final Provider<TrackingManager> cryptoProvider;

    public CreditCardRepositoryFactory(Provider<DialogManager> apiProvider,
                                       Provider<PaymentSettingsRouter> mlProvider,
                                       Provider<NetworkManager> networkProvider,
                                       Provider<PaymentConfig> tokenProvider,
                                       Provider<RemoteLogger> loggerProvider,
                                       Provider<Strings> settingsProvider,
                                       Provider<TrackingManager> cryptoProvider) {
        // The constructor stores the providers without calling them, so no dependency is resolved
        // until get().
        this.apiProvider = apiProvider;
        this.mlProvider = mlProvider;
        this.networkProvider = networkProvider;
        this.tokenProvider = tokenProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
        this.cryptoProvider = cryptoProvider;
    }

    /**
     * Static entry point for generated component code. It has the same effect as the constructor,
     * and its argument order mirrors the fields.
     */
    public static CreditCardRepositoryFactory create(Provider<DialogManager> apiProvider,
                                                     Provider<PaymentSettingsRouter> mlProvider,
                                                     Provider<NetworkManager> networkProvider,
                                                     Provider<PaymentConfig> tokenProvider,
                                                     Provider<RemoteLogger> loggerProvider,
                                                     Provider<Strings> settingsProvider,
                                                     Provider<TrackingManager> cryptoProvider) {
        return new CreditCardRepositoryFactory(
                apiProvider,
                mlProvider,
                networkProvider,
                tokenProvider,
                loggerProvider,
                settingsProvider,
                cryptoProvider);
    }

    /**
     * Arguments go in declared order to the CreditCardWebPresenter constructor. Nothing is checked
     * or cached, so a null from a provider reaches the presenter unchanged.
     */
    public static CreditCardWebPresenter provideRepository(DialogManager featureProvider,
                                                           PaymentSettingsRouter paymentProvider,
                                                           NetworkManager env,
                                                           PaymentConfig creditCardOption,
                                                           RemoteLogger context,
                                                           Strings paymentRouter,
                                                           TrackingManager event) {
        return new CreditCardWebPresenter(
                featureProvider,
                paymentProvider,
                env,
                creditCardOption,
                context,
                paymentRouter,
                event);
    }

    /**
     * Each call resolves all seven providers left to right, as Java evaluates arguments, and
     * returns a fresh presenter. Whether the dependencies themselves are shared across calls
     * depends on how those providers are bound.
     */
    @Override
    public CreditCardWebPresenter get() {
        return provideRepository(
                apiProvider.get(),
                mlProvider.get(),
                networkProvider.get(),
                tokenProvider.get(),
                loggerProvider.get(),
                settingsProvider.get(),
                cryptoProvider.get());
    }
}
