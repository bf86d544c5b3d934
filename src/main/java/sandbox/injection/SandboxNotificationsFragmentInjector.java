/*
 * Members injector for the sandbox notifications fragment. Its static injectDependency writes the
 * given view model provider straight into the fragment's viewModelProvider field.
 */
package sandbox.injection;

import com.ixtafen.sandbox.screens.notifications.SandboxNotificationsFragment;

import javax.inject.Provider;

import members.MembersInjector;

public final class SandboxNotificationsFragmentInjector implements MembersInjector<SandboxNotificationsFragment> {
    public static void injectDependency(SandboxNotificationsFragment instance,
        Provider<SandboxNotificationsViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
