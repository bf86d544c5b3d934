package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.auth.LoginFragment;

/**
 * Injects members into LoginFragment; Builder is the factory that creates this injector.
 */
public interface LoginFragmentInjector extends AndroidInjector<LoginFragment> {
    public interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}
