/*
 * Dagger subcomponent whose Factory yields an AndroidInjector for a given PaymentLoadingFragment
 * instance, which fills its injected members.
 */
package app.payment2;

import com.ixtafen.payment.loading.PaymentLoadingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentLoadingSubcomponent extends AndroidInjector<PaymentLoadingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentLoadingFragment> {}
}
