/*
 * Wraps an injected provider as a no-argument function, so each invocation asks the provider for
 * an ItemListPresenter.
 */
package com.ixtafen.sandbox.screens.illustrations

import app.items.ItemListPresenter
import javax.inject.Provider

internal class IllustrationsViewModelGetter(private val provider: Provider<ItemListPresenter>) : () -> ItemListPresenter {
    override fun invoke(): ItemListPresenter = provider.get()
}
