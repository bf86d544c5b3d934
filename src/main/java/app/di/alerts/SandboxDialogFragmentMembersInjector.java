package app.di.alerts;

import com.ixtafen.sandbox.screens.alerts.SandboxDialogFragment;

import rr.a_2;

/**
 * Stores the provider, so each get() on it can yield a new ButtonViewModel.
 */
public final class SandboxDialogFragmentMembersInjector implements a_2<SandboxDialogFragment> {
    public static void injectViewModelProvider(SandboxDialogFragment instance, hs.a_2<ButtonViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}
