/*
 * Injects a view model provider into a SandboxDialogFragment by assigning its public
 * viewModelProvider field directly, with no checks on the value.
 */
package app.di.alerts;

import com.ixtafen.sandbox.screens.alerts.SandboxDialogFragment;

import dagger.MembersInjector;

public final class SandboxDialogFragmentMembersInjector implements MembersInjector<SandboxDialogFragment> {
    public static void injectViewModelProvider(SandboxDialogFragment instance, hs.MembersInjector<ButtonViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}
