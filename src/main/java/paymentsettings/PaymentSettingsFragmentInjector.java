package paymentsettings;

import com.ixtafen.paymentsettings.overview.PaymentSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract that injects a PaymentSettingsFragment.
 */
public interface PaymentSettingsFragmentInjector extends AndroidInjector<PaymentSettingsFragment> {
    interface Builder extends AndroidInjector.Factory<PaymentSettingsFragment> {
    }
}
