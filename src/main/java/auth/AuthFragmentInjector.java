/*
 * Declares a Dagger Android subcomponent that injects AuthFragment; the nested factory interface
 * creates that subcomponent.
 */
package auth;

import com.ixtafen.auth.presentation.AuthFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AuthFragmentInjector extends AndroidInjector<AuthFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AuthFragment> {
    }
}
