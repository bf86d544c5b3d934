package app.injection2;

import app.payment4.PaymentMethodChooser;

import dagger.internal.Factory;

/**
 * Every get() builds a new payment options factory from the chooser that the provider currently
 * returns.
 */
public final class SessionFactory implements Factory<DefaultPaymentOptionsFactory> {
    private final hs.a_2<PaymentMethodChooser> provider;

    public SessionFactory(hs.a_2<PaymentMethodChooser> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(hs.a_2<PaymentMethodChooser> provider) {
        return new SessionFactory(provider);
    }

    /**
     * Static entry point that lets callers build the object without a provider.
     */
    public static DefaultPaymentOptionsFactory newInstance(PaymentMethodChooser instance) {
        return new DefaultPaymentOptionsFactory(instance);
    }

    @Override
    public DefaultPaymentOptionsFactory get() {
        return newInstance(provider.get());
    }
}
