/*
 * Builds single rows directly, with no amount states arriving and with lambdas that record swiped
 * ids and amount changes, then reads what each row derives from its item. Every item is Milk with
 * id 7, so recorded ids are always 7. The region is installed first because the summary's
 * formatting reads it.
 */
package shoppinglist.content

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.amounts.ItemAmountController
import app.binding.ItemColors
import app.binding.StaticBlob
import app.search.AmountSuggestionItem
import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.ShoppingListSuggestion
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import shoppinglist.installTestRegion
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * Rows of a list's content: the item row (summary, checked colour, swipe and amount bounds), the
 * collapsible "bought" title and the checked-items header.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListRowsTest {

    @Before
    fun setUp() = installTestRegion()

    /**
     * The quantity is a Float and the unit is free text; both may be null for an item without
     * them.
     */
    private fun item(quantity: Float?, unit: String?, state: ShoppingListItemState = ShoppingListItemState.UNCHECKED, amount: Int = 1) =
        ShoppingListItem(7, "Milk", "", null, null, state, quantity, null, unit, amount,
            Instant.EPOCH, Instant.EPOCH, 1, "Dairy")

    /**
     * The callback that gets the swiped item adds its id, and the amount callback adds (id,
     * amount) pairs. Observable.never() means no amount state ever reaches the row from outside.
     */
    private fun row(item: ShoppingListItem, swiped: MutableList<Long> = mutableListOf(), amounts: MutableList<Pair<Long, Int>> = mutableListOf()) =
        ShoppingListItemViewModel(Observable.never(), item, {}, { swiped += it.id }, {}, {},
            { id, amount -> amounts += id to amount }, { _, _ -> })

    @Test
    fun itemRowSummarisesQuantityAndUnitAndFollowsTheCheckedState() {
        val half = row(item(0.5f, "kg"))
        // A quantity of 0.5 is shown as the fraction 1/2, followed by the unit.
        assertEquals("1/2 kg", half.summary)
        assertTrue(half.hasQuantityAndUnit)
        assertEquals(ItemColors.UNCHECKED, half.colorRes)

        val bare = row(item(null, null, ShoppingListItemState.CHECKED))
        assertFalse(bare.hasQuantityAndUnit)
        assertTrue(bare.isChecked)
        assertEquals(ItemColors.CHECKED, bare.colorRes)
    }

    @Test
    fun aSwipedRowIsNoLongerTheSameItemAndReportsItsItem() {
        val swiped = mutableListOf<Long>()
        val first = row(item(1f, "l"), swiped)
        val again = row(item(1f, "l"))
        // Two rows built from equal items count as the same item.
        assertTrue(first.isSameItemAs(again))

        first.swipeItem()

        assertEquals(listOf(7L), swiped)
        // Once swiped, the row no longer matches a row of the same item that was not swiped.
        assertFalse(first.isSameItemAs(again))
    }

    @Test
    fun amountStepsStayWithinTheRowBounds() {
        val amounts = mutableListOf<Pair<Long, Int>>()
        // The item row's maximum is its view type, 1: it cannot go above one.
        val itemRow = row(item(null, null, amount = 1), amounts = amounts)
        itemRow.onIncrease()
        assertEquals(1, itemRow.amount)
        itemRow.onRemovePressed()
        assertEquals(0, itemRow.amount)
        // Removing at 0 leaves it at 0 and reports nothing; only the step down from 1 was
        // reported.
        itemRow.onRemovePressed()
        assertEquals(0, itemRow.amount)
        assertEquals(listOf(7L to 0), amounts)

        val changes = mutableListOf<Pair<Long, Int>>()
        // A suggestion row starts from its own amount, 4, so one increase gives 5 and reports it
        // under the suggestion's id.
        val suggestion = AmountSuggestionItem(Observable.never<ItemAmountController.AmountActionState>(),
            ShoppingListSuggestion("Bread", null, null, 4), { id, amount -> changes += id to amount }, { _, _ -> })
        suggestion.onIncrease()
        assertEquals(5, suggestion.amount)
        assertEquals(listOf(suggestion.id to 5), changes)
        assertFalse(suggestion.isLimitReached)
    }

    @Test
    fun boughtTitleTogglesItsTextArrowAndReportsTheNewState() {
        val strings = Strings(RuntimeEnvironment.getApplication())
        val reported = mutableListOf<Boolean>()
        // Starts collapsed; the callback receives the state after each toggle.
        val title = CollapsibleTitleItem(false, strings) { reported += it }
        assertEquals("Show bought items", title.title)
        assertEquals(0f, title.arrowRotation)

        title.toggle()

        assertEquals(listOf(true), reported)
        assertEquals("Hide bought items", title.title)
        // The arrow turns half a turn, from 0 to 180 degrees, when the title opens.
        assertEquals(180f, title.arrowRotation)
        assertTrue(title.animated)
        // Recycling the row clears the animation flag, so a rebound view is not animated.
        title.onRecycled()
        assertFalse(title.animated)
    }

    @Test
    fun checkedHeaderTextAndColourFollowWhetherAnythingIsChecked() {
        val none = CheckedItemsHeader(false)
        val some = CheckedItemsHeader(true)
        assertEquals(StaticBlob.UNCHECKED_TEXT_RES, none.textRes)
        assertEquals(StaticBlob.CHECKED_COLOR_RES, some.colorRes)
        // Headers are the same item only when their checked flag matches.
        assertFalse(none.isSameItemAs(some))
        assertTrue(some.isSameItemAs(CheckedItemsHeader(true)))
    }
}
