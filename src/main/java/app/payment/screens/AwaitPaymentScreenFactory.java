/*
 * Creates AwaitPaymentScreen objects from a PaymentSessionController. get takes one from the
 * provider and passes it to newInstance, which calls the constructor; create wraps this factory's
 * constructor.
 */
package app.payment.screens;

import app.payment4.PaymentSessionController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AwaitPaymentScreenFactory implements Factory<AwaitPaymentScreen> {
    private final Provider<PaymentSessionController> provider;

    public AwaitPaymentScreenFactory(Provider<PaymentSessionController> provider) {
        this.provider = provider;
    }

    public static AwaitPaymentScreenFactory create(Provider<PaymentSessionController> provider) {
        return new AwaitPaymentScreenFactory(provider);
    }

    public static AwaitPaymentScreen newInstance(PaymentSessionController sessionController) {
        return new AwaitPaymentScreen(sessionController);
    }

    @Override
    public AwaitPaymentScreen get() {
        // The provider is queried on every get, and a new screen is built each time.
        return newInstance(this.provider.get());
    }
}
