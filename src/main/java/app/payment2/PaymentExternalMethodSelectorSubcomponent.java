/*
 * Dagger subcomponent that injects PaymentExternalMethodSelectorFragment. Its nested Factory
 * receives the fragment and returns the injector for it.
 */
package app.payment2;

import com.ixtafen.payment.options.PaymentExternalMethodSelectorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentExternalMethodSelectorSubcomponent extends AndroidInjector<PaymentExternalMethodSelectorFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentExternalMethodSelectorFragment> {}
}
