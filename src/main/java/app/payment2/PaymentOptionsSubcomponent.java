/*
 * Dagger subcomponent for PaymentOptionsFragment. The nested Factory creates its injector from the
 * fragment instance.
 */
package app.payment2;

import com.ixtafen.payment.options.PaymentOptionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentOptionsSubcomponent extends AndroidInjector<PaymentOptionsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentOptionsFragment> {}
}
