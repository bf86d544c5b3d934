/*
 * Dagger subcomponent for members-injecting a LoginFragment, created per fragment through its
 * nested AndroidInjector factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.auth.LoginFragment;

@Subcomponent
public interface LoginFragmentInjector extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}
