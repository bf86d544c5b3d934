/*
 * Injects a GamesFragment by storing the GamesViewModel provider itself in its viewModelProvider
 * field, not a built view model. The fragment can then call get() on it when it needs one. The
 * static injectPresenter lets component code set the field without an injector instance; it
 * overwrites any earlier value.
 */
package app.di.games;

import com.ixtafen.games.GamesFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GamesFragmentMembersInjector implements MembersInjector<GamesFragment> {
    private final Provider<GamesViewModel> provider;

    public GamesFragmentMembersInjector(Provider<GamesViewModel> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(GamesFragment instance) {
        injectPresenter(instance, provider);
    }

    public static void injectPresenter(GamesFragment instance, Provider<GamesViewModel> presenter) {
        instance.viewModelProvider = presenter;
    }
}
