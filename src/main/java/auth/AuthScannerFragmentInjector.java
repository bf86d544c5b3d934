/*
 * Declares a Dagger Android subcomponent for injecting AuthScannerFragment; it is created through
 * its nested factory interface.
 */
package auth;

import com.ixtafen.auth.presentation.scanner.AuthScannerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AuthScannerFragmentInjector extends AndroidInjector<AuthScannerFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AuthScannerFragment> {
    }
}
