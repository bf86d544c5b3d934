/*
 * Dagger subcomponent that injects PaymentMobilePayFragment. It is created through its Factory
 * with the fragment instance to inject.
 */
package app.payment2;

import com.ixtafen.payment.processing.PaymentMobilePayFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentMobilePaySubcomponent extends AndroidInjector<PaymentMobilePayFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentMobilePayFragment> {}
}
