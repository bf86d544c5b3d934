/*
 * Dagger subcomponent that members-injects a MoreMenuFragment; the nested Builder creates its
 * injector for each fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.moremenu.MoreMenuFragment;

@Subcomponent
public interface MoreMenuFragmentInjector extends AndroidInjector<MoreMenuFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<MoreMenuFragment> {
    }
}
