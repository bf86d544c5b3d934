/*
 * Injects a CheckedInFragment by setting its viewModelProvider field; injectMembers delegates to
 * the static injectViewModelProvider, which can also be called directly.
 */
package app.dalnevio;

import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckedInFragmentInjector implements MembersInjector<CheckedInFragment> {

    private final Provider<DalneVioViewModel> viewModelProvider;

    public CheckedInFragmentInjector(Provider<DalneVioViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CheckedInFragment instance) {
        injectViewModelProvider(instance, viewModelProvider);
    }

    public static void injectViewModelProvider(CheckedInFragment instance, Provider<DalneVioViewModel> viewModelProvider) {
        // Stores the provider itself, not a view model, so the fragment resolves its
        // DalneVioViewModel whenever it calls get().
        instance.viewModelProvider = viewModelProvider;
    }
}
