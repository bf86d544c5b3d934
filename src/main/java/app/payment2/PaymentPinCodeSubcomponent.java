package app.payment2;

import com.ixtafen.payment.pincode.PaymentPinCodeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a PaymentPinCodeFragment.
 */
public interface PaymentPinCodeSubcomponent extends AndroidInjector<PaymentPinCodeFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentPinCodeFragment> {}
}
