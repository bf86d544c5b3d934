/*
 * Injects a SandboxHintFragment by storing a HintPresenter provider in the fragment's field named
 * viewModelProvider. The fragment obtains its presenter through that provider. The static
 * injectPresenter writes the field directly and overwrites any previous value.
 */
package app.di.sandbox;

import com.ixtafen.sandbox.screens.hint.SandboxHintFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SandboxHintMembersInjector implements MembersInjector<SandboxHintFragment> {
    private final Provider<HintPresenter> provider;

    public SandboxHintMembersInjector(Provider<HintPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(SandboxHintFragment instance) {
        injectPresenter(instance, provider);
    }

    public static void injectPresenter(SandboxHintFragment instance, Provider<HintPresenter> presenter) {
        instance.viewModelProvider = presenter;
    }
}
