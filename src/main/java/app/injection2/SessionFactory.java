/*
 * Dagger factory that wraps a javax.inject.Provider of PaymentMethodChooser. On each get() it asks
 * that provider for a chooser and builds a new DefaultPaymentOptionsFactory from it through
 * newInstance.
 */
package app.injection2;

import app.payment4.PaymentMethodChooser;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<DefaultPaymentOptionsFactory> {
    private final javax.inject.Provider<PaymentMethodChooser> provider;

    public SessionFactory(javax.inject.Provider<PaymentMethodChooser> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(javax.inject.Provider<PaymentMethodChooser> provider) {
        return new SessionFactory(provider);
    }

    public static DefaultPaymentOptionsFactory newInstance(PaymentMethodChooser instance) {
        return new DefaultPaymentOptionsFactory(instance);
    }

    @Override
    public DefaultPaymentOptionsFactory get() {
        // Nothing is cached; each call yields a new object.
        return newInstance(provider.get());
    }
}
