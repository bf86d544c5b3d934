/*
 * Injects a PaymentProcessingFragment by handing it a Provider of AwaitPaymentScreen.
 * injectMembers passes the stored provider to the static injectPresenter, which can also be used
 * on its own.
 */
package app.payment.screens;

import com.ixtafen.payment.processing.PaymentProcessingFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentProcessingInjector implements MembersInjector<PaymentProcessingFragment> {
    private final Provider<AwaitPaymentScreen> presenterProvider;

    public PaymentProcessingInjector(Provider<AwaitPaymentScreen> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentProcessingFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(PaymentProcessingFragment instance, Provider<AwaitPaymentScreen> presenter) {
        // Only the Provider is stored; no AwaitPaymentScreen is created during injection.
        instance.presenterProvider = presenter;
    }
}
