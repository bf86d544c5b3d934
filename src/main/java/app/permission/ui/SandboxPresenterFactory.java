package app.permission.ui;

import app.permission.PermissionManager;

import ur.d_2;

public final class SandboxPresenterFactory implements d_2<PermissionStatusViewModel> {

    private final hs.a_2<PermissionManager> provider;

    public SandboxPresenterFactory(hs.a_2<PermissionManager> provider) {
        this.provider = provider;
    }

    public static SandboxPresenterFactory create(hs.a_2<PermissionManager> provider1) {
        return new SandboxPresenterFactory(provider1);
    }

    /**
     * Builds a view model directly from a manager without going through a provider.
     */
    public static PermissionStatusViewModel newInstance(PermissionManager manager) {
        return new PermissionStatusViewModel(manager);
    }

    @Override
    public PermissionStatusViewModel get() {
        // Each call fetches a manager from the provider and returns a new view model; nothing is
        // cached here.
        return newInstance(this.provider.get());
    }
}
