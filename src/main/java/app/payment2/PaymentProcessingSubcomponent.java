package app.payment2;

import com.ixtafen.payment.processing.PaymentProcessingFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a PaymentProcessingFragment.
 */
public interface PaymentProcessingSubcomponent extends AndroidInjector<PaymentProcessingFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentProcessingFragment> {}
}
