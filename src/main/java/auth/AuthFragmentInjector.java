package auth;

import com.ixtafen.auth.presentation.AuthFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract that injects an AuthFragment.
 */
public interface AuthFragmentInjector extends AndroidInjector<AuthFragment> {
    interface Builder extends AndroidInjector.Factory<AuthFragment> {
    }
}
