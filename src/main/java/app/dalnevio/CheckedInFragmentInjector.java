package app.dalnevio;

import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets injected members on a CheckedInFragment.
 */
public final class CheckedInFragmentInjector implements MembersInjector<CheckedInFragment> {

    /**
     * Stores the provider itself, so the fragment can create a view model on demand.
     */
    public static void injectViewModelProvider(CheckedInFragment instance, Provider<DalneVioViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
