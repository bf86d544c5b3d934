package app.permission.ui;

import com.ixtafen.sandbox.screens.permissions.SandboxPermissionsFragment;

/**
 * Injects the view model provider into a {@link SandboxPermissionsFragment}.
 */
public final class SandboxPermissionsFragmentInjector implements rr.a_2<SandboxPermissionsFragment> {
    /**
     * Assigns the provider itself, not a view model, to the fragment's field.
     */
    public static void injectPresenterProvider(SandboxPermissionsFragment object, javax.inject.Provider<PermissionStatusViewModel> presenter) {
        object.viewModelProvider = presenter;
    }
}
