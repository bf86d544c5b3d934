/*
 * Shows the shopping-lists overview as a dialog fragment bound through ListBinding. Injection and
 * view model setup both happen while attaching. The style and the tracking page come from shared
 * shopping-list constants.
 */
package com.ixtafen.shoppinglist.overview

import android.content.Context

import app.databinding.BR
import app.binding.ShoppingListConstants
import app.binding.ShoppingListScreens
import binding.ShoppingListStyles

import app.menu.model.TrackingPage

import com.ixtafen.core.arch.BaseDialogFragment

import app.databinding2.ListBinding

import app.list.ShoppingListsViewModel

import javax.inject.Provider

import app.store.contract.Injector

import javax.inject.Inject

class ShoppingListsOverviewFragment : BaseDialogFragment<ShoppingListsViewModel, ListBinding>() {

    @Inject lateinit var viewModelProvider: Provider<ShoppingListsViewModel>

    override fun onAttach(context: Context) {
        // Must run before the next line, because the bound reference viewModelProvider::get reads
        // the lateinit field, which throws if injection has not yet filled it.
        Injector.inject(this, context)
        initViewModel(ShoppingListConstants.shoppingListsOverview, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val defaultStyle: Int get() = ShoppingListStyles.defaultStyle

    override val screenEvent: TrackingPage get() = ShoppingListScreens.overviewScreen()
}
