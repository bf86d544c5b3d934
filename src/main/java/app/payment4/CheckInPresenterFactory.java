/*
 * Dagger factory for PaymentMethodChooser. It holds a PaymentProvider provider and an
 * AppPreferences provider, and each get() resolves both and hands them to newInstance(), which
 * calls the constructor with the payment provider first.
 */
package app.payment4;

import app.di.checkin.PaymentProvider;

import app.injection.providers.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckInPresenterFactory implements Factory<PaymentMethodChooser> {
    /**
     * Supplies the PaymentProvider passed first to the constructor.
     */
    private final Provider<PaymentProvider> checkInProvider;

    /**
     * Supplies the AppPreferences passed second.
     */
    private final Provider<AppPreferences> tokenProvider;

    public CheckInPresenterFactory(Provider<PaymentProvider> checkInProvider, Provider<AppPreferences> tokenProvider) {
        this.checkInProvider = checkInProvider;
        this.tokenProvider = tokenProvider;
    }

    public static CheckInPresenterFactory create(Provider<PaymentProvider> checkInProvider, Provider<AppPreferences> tokenProvider) {
        return new CheckInPresenterFactory(checkInProvider, tokenProvider);
    }

    public static PaymentMethodChooser newInstance(PaymentProvider checkInRepository, AppPreferences tokenStorage) {
        return new PaymentMethodChooser(checkInRepository, tokenStorage);
    }

    @Override
    public PaymentMethodChooser get() {
        return newInstance(checkInProvider.get(), tokenProvider.get());
    }
}
