package com.ixtafen.shoppinglist

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AmountItemBinding
import app.databinding2.ShoppingListContentBinding
import app.databinding2.TitleBinding
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import shoppinglist.content.ShoppingListContentFragmentArgs
import shoppinglist.content.ShoppingListContentViewModel2

/**
 * A list's content in the signed-in app: the screen is injected from the app's graph, its list
 * and items come from the shopping list server the app is configured with (ShoppingListServer),
 * open items show under their category, and checking one sends it to the server, keeps it open
 * with its undo action while the check can be undone, then moves it to the bought section, which
 * its title opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShoppingListServer.App::class)
class ShoppingListContentScreenTest {

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun itemRow(list: RecyclerView, name: String): AmountItemBinding? = rows(list)
        .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? AmountItemBinding }
        .firstOrNull { it.nameText.text.toString() == name }

    @Test
    fun itemsShowAndACheckedItemMovesToTheBoughtSection() {
        val app = SignedInScreens.signIn()
        val (activity, screen) = SignedInScreens.showAsContent(ShoppingListContentFragment().apply {
            arguments = ShoppingListContentFragmentArgs(showCloseButton = false).toBundle()
        })
        val list = screen.binding.itemsList
        val texts = { SignedInScreens.texts(activity.window.decorView) }

        assertTrue("items shown: ${texts()} ${ShoppingListServer.requests}",
            SignedInScreens.idleUntil { texts().containsAll(listOf("Milk", "Butter")) })
        println("content texts: ${texts()}")
        assertTrue(screen.binding is ShoppingListContentBinding)
        assertTrue(screen.viewModel is ShoppingListContentViewModel2)
        assertTrue(texts().containsAll(listOf("Weekend", "Dairy")))

        itemRow(list, "Milk")!!.checkBox.performClick()
        // While the check can be undone the item stays open with its undo action.
        assertTrue("undo: ${texts()}", SignedInScreens.idleUntil { itemRow(list, "Milk")?.quantityText?.visibility == View.VISIBLE })
        val bought = app.getString(R.string.shopping_list_purchased_expand)
        assertTrue("after check: ${texts()} ${ShoppingListServer.requests}",
            SignedInScreens.idleUntil { itemRow(list, "Milk") == null && texts().contains(bought) })
        assertEquals("Completed", ShoppingListServer.states[10L])
        assertTrue(ShoppingListServer.requests.contains("PUT /v1/shopping-lists/1/items/10/complete"))
        assertTrue(texts().contains("Butter"))

        rows(list).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? TitleBinding }.single().root.performClick()
        assertTrue("bought shown: ${texts()}", SignedInScreens.idleUntil { itemRow(list, "Milk") != null })
        val milk = itemRow(list, "Milk")!!
        assertTrue(milk.checkBox.isChecked)
        assertFalse(itemRow(list, "Butter")!!.checkBox.isChecked)
        assertTrue(texts().contains(app.getString(R.string.shopping_list_purchased_collapse)))
    }
}
