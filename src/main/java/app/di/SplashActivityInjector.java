/*
 * Dagger subcomponent that members-injects a SplashActivity, created per activity through its
 * nested AndroidInjector factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.splash.SplashActivity;

@Subcomponent
public interface SplashActivityInjector extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
