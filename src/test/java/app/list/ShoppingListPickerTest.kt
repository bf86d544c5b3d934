/*
 * Tests ShoppingListPickerViewModel and the row view model ShoppingListItemsViewModel with real
 * Strings and a Listener that records what it is told. The picker receives lists through
 * showLists, orders them, and marks the row with the active id as selected. A row click moves the
 * selection, and the choice is reported only on confirmSelection. Date texts depend on the app's
 * region, which installTestRegion sets before each test.
 */
package app.list

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.ShoppingListPickerListener
import app.ShoppingListPickerViewModel
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import shoppinglist.installTestRegion
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * The list picker dialog's view model and its rows: newest list first, one selected row, the
 * listener told of the choice; row texts for recent and older lists.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListPickerTest {

    @Before
    fun setUp() = installTestRegion()

    private val strings = Strings(RuntimeEnvironment.getApplication())

    /**
     * Builds a private list with owner permissions; modified defaults to created, items fills the
     * first count and the second count stays 0.
     */
    private fun list(id: Long, name: String, created: Instant, modified: Instant = created, items: Int = 0) =
        ShoppingList(id, name, "", false, ShoppingListPermissions.OWNER, ShareType.PRIVATE, items, 0, created, modified)

    private class Listener : ShoppingListPickerListener {
        var selected: ShoppingList? = null
        // Counts onNewListRequested calls, which the first test expects one of after dismiss.
        var newListRequested = 0
        override fun onListSelected(list: ShoppingList) { selected = list }
        override fun onDismissed() = Unit
        override fun onNewListRequested() { newListRequested++ }
    }

    @Test
    fun picksTheClickedListAndReportsIt() {
        val now = Instant.now()
        val older = list(1, "Weekend", now.minus(Duration.ofDays(3)))
        val newer = list(2, "Party", now)
        val listener = Listener()
        val viewModel = ShoppingListPickerViewModel(strings).apply { this.listener = listener }

        // The input is oldest first; the rows come out newest first, as 2 then 1, and list 1, the
        // active id, is the selected row.
        viewModel.showLists(listOf(older, newer), activeShoppingListId = 1)
        assertEquals(listOf(2L, 1L), viewModel.items.map { it.id })
        assertEquals(listOf(false, true), viewModel.items.map { it.isSelected })

        // Clicking the first row moves the single selection onto it; confirmSelection then reports
        // that list, not the previously active one.
        viewModel.items.first().onClick()
        assertEquals(listOf(true, false), viewModel.items.map { it.isSelected })
        viewModel.confirmSelection()
        assertEquals(newer, listener.selected)

        viewModel.dismiss()
        assertEquals(1, listener.newListRequested)
    }

    @Test
    fun confirmingWithoutASelectionTellsNobody() {
        val listener = Listener()
        val viewModel = ShoppingListPickerViewModel(strings).apply { this.listener = listener }
        // The active id 99 matches no list, so no row starts selected and confirming reports
        // nothing to the listener.
        viewModel.showLists(listOf(list(5, "Daily", Instant.now())), activeShoppingListId = 99)

        viewModel.confirmSelection()

        assertNull(listener.selected)
    }

    @Test
    fun rowTextsShowRelativeTimeForRecentListsAndADateOtherwise() {
        // The trailing lambda is the row's click action, unused here.
        val recent = ShoppingListItemsViewModel(
            list(1, "Daily", Instant.now(), items = 3), strings, isSelected = false) {}
        val old = ShoppingListItemsViewModel(
            list(2, "Old", Instant.parse("2020-03-05T10:00:00Z"), items = 1), strings, isSelected = false) {}

        // The count text takes the singular for one: 3 items, but 1 item.
        assertEquals("3 items", recent.itemsCountText)
        assertEquals("1 item", old.itemsCountText)
        // An old change is written as "Changed " followed by the app's short date.
        assertEquals("Changed " + app.display.DateFormats.dateShort.format(old.shoppingList.modifiedDate), old.modifiedDateText)
        // Today's change goes through the relative-time formatter, not the app's short date.
        assertTrue(recent.modifiedDateText.startsWith("Changed "))
        // The text itself is the assertion message, so a failure shows what was produced.
        assertTrue(recent.modifiedDateText,
            recent.modifiedDateText != "Changed " + app.display.DateFormats.dateShort.format(recent.shoppingList.modifiedDate))
    }
}
