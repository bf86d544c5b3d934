package com.ixtafen.shoppinglist

import android.os.Bundle
import app.databinding2.FormBinding
import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem
import com.ixtafen.shoppinglist.content.edit.ShoppingListEditItemDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * The edit-item dialog in the signed-in app: injected through the app's graph, it edits the item
 * that its navigation arguments carry: the item's name in the name field, its quantity selected
 * among the list's quantity options.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class ShoppingListEditItemScreenTest {

    @Test
    fun editsTheItemItsArgumentsCarry() {
        SignedInScreens.signIn()
        val item = EditShoppingListItem(7, "Milk", 3, null, 2.5f, 1, hasOffer = false)
        val dialog = ShoppingListEditItemDialog().apply {
            arguments = Bundle(BaseDialogFragment.createArgs(null)).apply { putParcelable("item", item) }
        }
        SignedInScreens.show(dialog)

        val texts = SignedInScreens.texts(dialog.dialog!!.window!!.decorView)
        println("edit item texts: $texts")
        assertTrue(dialog.binding is FormBinding)
        assertEquals(item, dialog.viewModel.item)
        assertEquals("Milk", dialog.viewModel.productName)
        val quantities = dialog.viewModel.quantityItems
        assertEquals(2.5f, quantities[dialog.viewModel.selectedQuantityPosition].quantity)
        assertTrue(texts.contains("Milk"))
    }
}
