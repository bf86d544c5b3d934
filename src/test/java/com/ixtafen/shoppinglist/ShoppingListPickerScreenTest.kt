/*
 * Shows ShoppingListPickerDialog with two lists in its arguments and checks their order, the
 * selection and the listener. The arguments bundle starts from BaseDialogFragment.createArgs and
 * adds the lists under SHOPPING_LISTS and the active id under ACTIVE_SHOPPING_LIST_ID. The test
 * then clicks the first item and confirms.
 */
package com.ixtafen.shoppinglist

import android.os.Bundle
import app.ShoppingListPickerDialog
import app.ShoppingListPickerListener
import app.databinding2.DialogSelectShoppingListBinding
import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import ro.quarevio.store.HostProfiApp

/**
 * The list picker in the signed-in app: injected through the app's graph, it shows the lists that
 * its arguments carry, newest first with the active one selected; choosing another list and
 * confirming hands that list to its listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class ShoppingListPickerScreenTest {

    /**
     * Builds an owner-private list where the given instant fills both time fields, so only the id,
     * name and time vary between lists.
     */
    private fun list(id: Long, name: String, created: Instant) =
        ShoppingList(id, name, "", false, ShoppingListPermissions.OWNER, ShareType.PRIVATE, 2, 0, created, created)

    @Test
    fun showsTheListsWithTheActiveOneSelectedAndHandsOnTheChosenOne() {
        SignedInScreens.signIn()
        val now = Instant.now()
        // Weekend is three days older than Party, so newest first puts Party at index 0 even
        // though it comes second in the argument list.
        val lists = arrayListOf(list(1, "Weekend", now.minus(Duration.ofDays(3))), list(2, "Party", now))
        val chosen = mutableListOf<ShoppingList>()
        val picker = ShoppingListPickerDialog().apply {
            arguments = Bundle(BaseDialogFragment.createArgs(null)).apply {
                putParcelableArrayList("SHOPPING_LISTS", lists)
                putLong("ACTIVE_SHOPPING_LIST_ID", 1)
            }
            // The listener records only the chosen lists; the new-list and dismiss callbacks are
            // left empty.
            listener = object : ShoppingListPickerListener {
                override fun onListSelected(list: ShoppingList) { chosen += list }
                override fun onNewListRequested() {}
                override fun onDismissed() {}
            }
        }
        SignedInScreens.show(picker)

        val texts = SignedInScreens.texts(picker.dialog!!.window!!.decorView)
        println("picker texts: $texts")
        assertEquals(true, picker.binding is DialogSelectShoppingListBinding)
        assertEquals(listOf("Party", "Weekend"), picker.viewModel.items.map { it.shoppingListName })
        // Active id 1 is Weekend, which now sits at index 1, so only the second item is selected.
        assertEquals(listOf(false, true), picker.viewModel.items.map { it.isSelected })

        // Clicking Party (index 0) before confirming moves the selection, so the listener receives
        // id 2 rather than the active list.
        picker.viewModel.items.first().onClick()
        picker.viewModel.confirmSelection()
        assertEquals(listOf(2L), chosen.map { it.id })
    }
}
