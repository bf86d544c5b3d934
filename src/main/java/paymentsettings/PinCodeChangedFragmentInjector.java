/*
 * Declares an AndroidInjector type for PinCodeChangedFragment together with a nested factory
 * interface.
 */
package paymentsettings;

import com.ixtafen.paymentsettings.pin.PinCodeChangedFragment;

import dagger.android.AndroidInjector;

public interface PinCodeChangedFragmentInjector extends AndroidInjector<PinCodeChangedFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeChangedFragment> {
    }
}
