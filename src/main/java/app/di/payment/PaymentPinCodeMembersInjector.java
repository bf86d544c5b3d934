/*
 * Injects a PaymentPinCodeFragment by putting the PinViewModel provider into its viewModelProvider
 * field, so the fragment creates the view model by calling get() itself. The static
 * injectPresenter sets that field directly and replaces any earlier value.
 */
package app.di.payment;

import com.ixtafen.payment.pincode.PaymentPinCodeFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentPinCodeMembersInjector implements MembersInjector<PaymentPinCodeFragment> {
    private final Provider<PinViewModel> provider;

    public PaymentPinCodeMembersInjector(Provider<PinViewModel> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(PaymentPinCodeFragment instance) {
        injectPresenter(instance, provider);
    }

    public static void injectPresenter(PaymentPinCodeFragment instance, Provider<PinViewModel> presenter) {
        instance.viewModelProvider = presenter;
    }
}
