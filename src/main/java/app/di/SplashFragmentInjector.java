package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.splash.SplashFragment;

/**
 * Injects members into SplashFragment; Builder is the factory that creates this injector.
 */
public interface SplashFragmentInjector extends AndroidInjector<SplashFragment> {
    public interface Builder extends AndroidInjector.Factory<SplashFragment> {
    }
}
