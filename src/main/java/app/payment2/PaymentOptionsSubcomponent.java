package app.payment2;

import com.ixtafen.payment.options.PaymentOptionsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a PaymentOptionsFragment.
 */
public interface PaymentOptionsSubcomponent extends AndroidInjector<PaymentOptionsFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentOptionsFragment> {}
}
