package paymentsettings;

import com.ixtafen.paymentsettings.pin.ChangePinCodeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract that injects a ChangePinCodeFragment.
 */
public interface ChangePinCodeFragmentInjector extends AndroidInjector<ChangePinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<ChangePinCodeFragment> {
    }
}
