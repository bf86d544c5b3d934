/*
 * Fills a SandboxIllustrationsFragment's dependency by storing the presenter Provider in its
 * viewModelProvider field; injectMembers delegates to the static injectPresenter.
 */
package app.items;

import com.ixtafen.sandbox.screens.illustrations.SandboxIllustrationsFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SandboxIllustrationsInjector implements MembersInjector<SandboxIllustrationsFragment> {
    private final Provider<ItemListPresenter> presenterProvider;

    public SandboxIllustrationsInjector(Provider<ItemListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SandboxIllustrationsFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(SandboxIllustrationsFragment instance, Provider<ItemListPresenter> presenter) {
        // The Provider itself is assigned rather than a presenter, so the fragment decides when to
        // call get.
        instance.viewModelProvider = presenter;
    }
}
