package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.splash.SplashActivity;

/**
 * Injects members into SplashActivity; Builder is the factory that creates this injector.
 */
public interface SplashActivityInjector extends AndroidInjector<SplashActivity> {
    public interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
