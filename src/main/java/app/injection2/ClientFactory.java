/*
 * Dagger factory that builds a new PaymentSelector on each get() from the PaymentMethodChooser its
 * javax.inject.Provider returns; newInstance does the construction and can be called directly.
 */
package app.injection2;

import app.payment4.PaymentMethodChooser;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<PaymentSelector> {
    private final javax.inject.Provider<PaymentMethodChooser> provider;

    public ClientFactory(javax.inject.Provider<PaymentMethodChooser> provider) {
        this.provider = provider;
    }

    public static ClientFactory create(javax.inject.Provider<PaymentMethodChooser> provider) {
        return new ClientFactory(provider);
    }

    public static PaymentSelector newInstance(PaymentMethodChooser instance) {
        return new PaymentSelector(instance);
    }

    @Override
    public PaymentSelector get() {
        return newInstance(provider.get());
    }
}
