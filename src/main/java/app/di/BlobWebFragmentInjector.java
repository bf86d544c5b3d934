package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.home.web.BlobWebFragment;

/**
 * Injects members into BlobWebFragment; Builder is the factory that creates this injector.
 */
@Subcomponent
public interface BlobWebFragmentInjector extends AndroidInjector<BlobWebFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BlobWebFragment> {
    }
}
