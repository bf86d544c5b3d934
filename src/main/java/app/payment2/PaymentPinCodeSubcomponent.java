/*
 * Dagger subcomponent whose Factory supplies the AndroidInjector that fills a
 * PaymentPinCodeFragment's injected members.
 */
package app.payment2;

import com.ixtafen.payment.pincode.PaymentPinCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentPinCodeSubcomponent extends AndroidInjector<PaymentPinCodeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentPinCodeFragment> {}
}
