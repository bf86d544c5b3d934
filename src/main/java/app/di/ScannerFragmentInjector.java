/*
 * Dagger subcomponent that members-injects a ScannerFragment; its nested Builder creates the
 * injector per fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.scanner.ScannerFragment;

@Subcomponent
public interface ScannerFragmentInjector extends AndroidInjector<ScannerFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ScannerFragment> {
    }
}
