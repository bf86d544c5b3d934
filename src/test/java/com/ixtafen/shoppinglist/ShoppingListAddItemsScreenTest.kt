package com.ixtafen.shoppinglist

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.SearchBinding
import app.databinding2.StoreCardItemBinding
import app.search.ItemListAdapter
import app.search.ShoppingListAddItemsViewModel
import com.ixtafen.shoppinglist.add.ShoppingListAddItemsFragment
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shoppinglist.content.ShoppingListContentFragmentArgs

/**
 * Adding items in the signed-in app: from a list's content (which makes it the active list) the
 * add-items screen opens, injected from the app's graph, and shows the list's popular suggestions
 * from the shopping list server as rows with their amount switchers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShoppingListServer.App::class)
class ShoppingListAddItemsScreenTest {

    @Test
    fun popularSuggestionsOfTheActiveListShow() {
        SignedInScreens.signIn()
        val (activity, _) = SignedInScreens.showAsContent(ShoppingListContentFragment().apply {
            arguments = ShoppingListContentFragmentArgs().toBundle()
        })
        val texts = { SignedInScreens.texts(activity.window.decorView) }
        assertTrue(SignedInScreens.idleUntil { texts().contains("Milk") })

        val screen = ShoppingListAddItemsFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        assertTrue("suggestions: ${texts()} ${ShoppingListServer.requests}",
            SignedInScreens.idleUntil { texts().containsAll(listOf("Eggs", "Cheese")) })
        assertTrue(screen.binding is SearchBinding)
        assertTrue(screen.viewModel is ShoppingListAddItemsViewModel)
        val list = screen.binding.resultsList
        assertTrue(list.adapter is ItemListAdapter)
        val rows = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? StoreCardItemBinding }
        assertEquals(listOf("Eggs", "Cheese"), rows.map { it.nameText.text.toString() })
    }
}
