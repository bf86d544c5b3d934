/*
 * Wraps an injected provider as a no-argument function, so each invocation asks the provider for a
 * SandboxMainViewModel.
 */
package com.ixtafen.sandbox.screens.main

import javax.inject.Provider
import main.SandboxMainViewModel

internal class MainViewModelGetter(private val provider: Provider<SandboxMainViewModel>) : () -> SandboxMainViewModel {
    override fun invoke(): SandboxMainViewModel = provider.get()
}
