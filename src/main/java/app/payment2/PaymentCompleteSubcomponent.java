package app.payment2;

import com.ixtafen.payment.complete.PaymentCompleteFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a PaymentCompleteFragment.
 */
public interface PaymentCompleteSubcomponent extends AndroidInjector<PaymentCompleteFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentCompleteFragment> {}
}
