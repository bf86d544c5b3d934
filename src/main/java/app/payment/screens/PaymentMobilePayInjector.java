/*
 * Injects a PaymentMobilePayFragment by assigning it the Provider of MobilePayScreen.
 * injectMembers forwards the stored provider to the static injectPresenter, which can also be
 * called directly.
 */
package app.payment.screens;

import com.ixtafen.payment.processing.PaymentMobilePayFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentMobilePayInjector implements MembersInjector<PaymentMobilePayFragment> {
    private final Provider<MobilePayScreen> presenterProvider;

    public PaymentMobilePayInjector(Provider<MobilePayScreen> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentMobilePayFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(PaymentMobilePayFragment instance, Provider<MobilePayScreen> presenter) {
        // The fragment receives the Provider, so it can obtain a screen on demand.
        instance.presenterProvider = presenter;
    }
}
