/*
 * Declares a Dagger Android subcomponent that injects ChangePinCodeFragment; it is created through
 * its nested factory interface.
 */
package paymentsettings;

import com.ixtafen.paymentsettings.pin.ChangePinCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePinCodeFragmentInjector extends AndroidInjector<ChangePinCodeFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ChangePinCodeFragment> {
    }
}
