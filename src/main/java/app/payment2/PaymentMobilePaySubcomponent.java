package app.payment2;

import com.ixtafen.payment.processing.PaymentMobilePayFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a PaymentMobilePayFragment.
 */
public interface PaymentMobilePaySubcomponent extends AndroidInjector<PaymentMobilePayFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentMobilePayFragment> {}
}
