/*
 * Declares a Dagger Android subcomponent that injects CreditCardFragment; it is created through
 * its nested factory interface.
 */
package paymentsettings;

import com.ixtafen.paymentsettings.creditcard.CreditCardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CreditCardFragmentInjector extends AndroidInjector<CreditCardFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CreditCardFragment> {
    }
}
