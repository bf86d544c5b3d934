package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.home.web.BlobWebFragment;

/**
 * Injects members into BlobWebFragment; Builder is the factory that creates this injector.
 */
public interface BlobWebFragmentInjector extends AndroidInjector<BlobWebFragment> {
    public interface Builder extends AndroidInjector.Factory<BlobWebFragment> {
    }
}
