package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.moremenu.MoreMenuFragment;

/**
 * Injects members into MoreMenuFragment; Builder is the factory that creates this injector.
 */
public interface MoreMenuFragmentInjector extends AndroidInjector<MoreMenuFragment> {
    public interface Builder extends AndroidInjector.Factory<MoreMenuFragment> {
    }
}
