/*
 * Wraps an injected provider as a no-argument function, so each invocation asks it for a
 * PermissionStatusViewModel.
 */
package com.ixtafen.sandbox.screens.permissions

import app.permission.ui.PermissionStatusViewModel
import javax.inject.Provider

internal class PermissionsViewModelGetter(private val provider: Provider<PermissionStatusViewModel>) :
    () -> PermissionStatusViewModel {
    override fun invoke(): PermissionStatusViewModel = provider.get()
}
