package app.payment2;

import com.ixtafen.payment.options.PaymentExternalMethodSelectorFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a PaymentExternalMethodSelectorFragment instance.
 */
public interface PaymentExternalMethodSelectorSubcomponent extends AndroidInjector<PaymentExternalMethodSelectorFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentExternalMethodSelectorFragment> {}
}
