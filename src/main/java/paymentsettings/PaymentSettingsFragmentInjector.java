/*
 * Declares a Dagger Android subcomponent that injects PaymentSettingsFragment; it is created
 * through its nested factory interface.
 */
package paymentsettings;

import com.ixtafen.paymentsettings.overview.PaymentSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentSettingsFragmentInjector extends AndroidInjector<PaymentSettingsFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<PaymentSettingsFragment> {
    }
}
