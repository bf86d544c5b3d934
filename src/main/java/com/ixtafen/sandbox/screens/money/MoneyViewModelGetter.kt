/*
 * Wraps an injected provider as a no-argument function, so each invocation asks it for
 * AmountSamples.
 */
package com.ixtafen.sandbox.screens.money

import app.money.di.AmountSamples
import javax.inject.Provider

internal class MoneyViewModelGetter(private val provider: Provider<AmountSamples>) : () -> AmountSamples {
    override fun invoke(): AmountSamples = provider.get()
}
