package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.home.HomeFragment;

/**
 * Injects members into HomeFragment; Builder is the factory that creates this injector.
 */
public interface HomeFragmentInjector extends AndroidInjector<HomeFragment> {
    public interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
