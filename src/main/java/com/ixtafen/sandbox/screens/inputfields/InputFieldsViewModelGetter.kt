/*
 * Wraps an injected provider as a no-argument function, so each invocation asks the provider for a
 * ContactFormViewModel.
 */
package com.ixtafen.sandbox.screens.inputfields

import javax.inject.Provider
import sandbox.ContactFormViewModel

internal class InputFieldsViewModelGetter(private val provider: Provider<ContactFormViewModel>) :
    () -> ContactFormViewModel {
    override fun invoke(): ContactFormViewModel = provider.get()
}
