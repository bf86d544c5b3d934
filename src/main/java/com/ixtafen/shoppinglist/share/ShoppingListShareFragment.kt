/*
 * Hosts the shopping-list share screen as a fragment with a toolbar layout binding. It creates its
 * ShoppingListShareState view model from an injected provider while attaching.
 */
package com.ixtafen.shoppinglist.share

import android.content.Context

import app.databinding.BR
import app.binding.ShoppingListConstants

import com.ixtafen.core.arch.BaseFragment

import app.databinding2.ToolbarLayoutBinding

import app.shoppinglist.share.ShoppingListShareState

import javax.inject.Provider

import app.store.contract.Injector

import javax.inject.Inject

class ShoppingListShareFragment : BaseFragment<ShoppingListShareState, ToolbarLayoutBinding>() {

    @Inject lateinit var viewModelProvider: Provider<ShoppingListShareState>

    override fun onAttach(context: Context) {
        // Injection comes first because viewModelProvider::get reads the lateinit provider as soon
        // as the reference is built.
        Injector.inject(this, context)
        createViewModel(
            ShoppingListConstants.shoppingListShare,
            BR.viewModel,
            viewModelProvider::get
        )
        super.onAttach(context)
    }

    val hasToolbar: Boolean = true
}
