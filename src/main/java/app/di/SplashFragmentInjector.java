/*
 * Dagger subcomponent that members-injects a SplashFragment; its Builder is the per-fragment
 * AndroidInjector factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.splash.SplashFragment;

@Subcomponent
public interface SplashFragmentInjector extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<SplashFragment> {
    }
}
