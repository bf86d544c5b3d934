/*
 * Dagger factory that builds a new PermissionStatusViewModel on every get, taking a
 * PermissionManager from its provider at that moment; newInstance builds one directly from a
 * manager.
 */
package app.permission.ui;

import app.permission.PermissionManager;

import dagger.internal.Factory;

public final class SandboxPresenterFactory implements Factory<PermissionStatusViewModel> {

    private final javax.inject.Provider<PermissionManager> provider;

    public SandboxPresenterFactory(javax.inject.Provider<PermissionManager> provider) {
        this.provider = provider;
    }

    public static SandboxPresenterFactory create(javax.inject.Provider<PermissionManager> provider1) {
        return new SandboxPresenterFactory(provider1);
    }

    public static PermissionStatusViewModel newInstance(PermissionManager manager) {
        return new PermissionStatusViewModel(manager);
    }

    @Override
    public PermissionStatusViewModel get() {
        // The provider is queried on each call, so each call yields a separate view model.
        return newInstance(this.provider.get());
    }
}
