/*
 * Assigns an AuthPresenter Provider to an AuthFragment's viewModelProvider field, leaving it to
 * the fragment to call get() when it needs a presenter.
 */
package injection.auth;

import com.ixtafen.auth.presentation.AuthFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragmentInjector implements MembersInjector<AuthFragment> {
  public static void injectPresenter(AuthFragment instance,
      Provider<AuthPresenter> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
