package auth;

import com.ixtafen.auth.presentation.scanner.AuthScannerFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract that injects an AuthScannerFragment.
 */
public interface AuthScannerFragmentInjector extends AndroidInjector<AuthScannerFragment> {
    interface Builder extends AndroidInjector.Factory<AuthScannerFragment> {
    }
}
