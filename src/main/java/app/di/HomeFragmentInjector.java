/*
 * Dagger subcomponent that members-injects a HomeFragment; its Builder is the AndroidInjector
 * factory for each fragment.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.home.HomeFragment;

@Subcomponent
public interface HomeFragmentInjector extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
