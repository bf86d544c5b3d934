package app.payment2;

import com.ixtafen.payment.loading.PaymentLoadingFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a PaymentLoadingFragment.
 */
public interface PaymentLoadingSubcomponent extends AndroidInjector<PaymentLoadingFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentLoadingFragment> {}
}
