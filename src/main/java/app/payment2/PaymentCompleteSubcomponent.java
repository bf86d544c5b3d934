/*
 * Dagger subcomponent for PaymentCompleteFragment. Its Factory builds an AndroidInjector bound to
 * one fragment instance at a time.
 */
package app.payment2;

import com.ixtafen.payment.complete.PaymentCompleteFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentCompleteSubcomponent extends AndroidInjector<PaymentCompleteFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentCompleteFragment> {}
}
