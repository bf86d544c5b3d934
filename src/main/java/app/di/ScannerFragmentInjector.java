package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.scanner.ScannerFragment;

/**
 * Injects members into ScannerFragment; Builder is the factory that creates this injector.
 */
public interface ScannerFragmentInjector extends AndroidInjector<ScannerFragment> {
    public interface Builder extends AndroidInjector.Factory<ScannerFragment> {
    }
}
