package paymentsettings;

import com.ixtafen.paymentsettings.creditcard.CreditCardFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract that injects a CreditCardFragment.
 */
public interface CreditCardFragmentInjector extends AndroidInjector<CreditCardFragment> {
    interface Builder extends AndroidInjector.Factory<CreditCardFragment> {
    }
}
