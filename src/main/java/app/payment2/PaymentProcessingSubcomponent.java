/*
 * Dagger subcomponent for PaymentProcessingFragment. Its Factory creates an injector for the one
 * fragment passed in.
 */
package app.payment2;

import com.ixtafen.payment.processing.PaymentProcessingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentProcessingSubcomponent extends AndroidInjector<PaymentProcessingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentProcessingFragment> {}
}
