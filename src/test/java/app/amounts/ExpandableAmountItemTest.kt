/*
 * Tests ExpandableAmountItem through a small subclass with a settable amount and a maximum. The
 * plus and minus handlers must keep the amount between zero and that maximum, reporting each real
 * change. Items sharing one state stream expand only when a state names their own id, and stop
 * following the stream once add is pressed.
 */
package app.amounts

import app.amounts.ItemAmountController.AmountActionState
import app.menu2.DiffItem
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandableAmountItemTest {

    /**
     * One subject feeds every Item, so a single emission reaches all items under test.
     */
    private val states = PublishSubject.create<AmountActionState>()
    /**
     * Records each (id, amount) pair the change callback receives, in order.
     */
    private val changes = mutableListOf<Pair<Long, Int>>()

    private inner class Item(override val id: Long, start: Int, private val max: Int = 999) :
        ExpandableAmountItem(states, { itemId, amount -> changes += itemId to amount }, { _, _ -> }) {
        private var current = start
        override var amount: Int
            get() = current
            set(value) { current = value }
        override val maxAmount: Int get() = max
        // The limit counts as reached at either bound, minAmount or max.
        override val isLimitReached: Boolean get() = current == minAmount || current == max
        override fun hasSameContentAs(other: DiffItem) = false
    }

    @Test
    fun plusAndMinusStayWithinTheBounds() {
        // Start 1, max 2: the first increase reaches 2 and the second changes nothing. Three
        // removes go 2 to 1 to 0, and the third changes nothing, so exactly three changes are
        // reported.
        val item = Item(1, start = 1, max = 2)
        item.onIncrease()
        item.onIncrease()
        assertEquals(2, item.amount)
        item.onRemovePressed()
        item.onRemovePressed()
        item.onRemovePressed()
        assertEquals(0, item.amount)
        assertEquals(listOf(1L to 2, 1L to 1, 1L to 0), changes)
    }

    @Test
    fun onlyTheMatchingItemExpandsOnSharedStates() {
        val first = Item(1, 0)
        val second = Item(2, 0)
        first.onReleased()
        second.onReleased()

        states.onNext(AmountActionState.ExpandActionState(2, true))
        assertFalse(first.isExpanded)
        assertTrue(second.isExpanded)

        // An amount update for item 1 expands it and collapses item 2, which was expanded.
        states.onNext(AmountActionState.UpdateAmountActionState(1, 3))
        assertTrue(first.isExpanded)
        assertFalse(second.isExpanded)

        // After add is pressed the item stops following shared states.
        first.onAddPressed()
        states.onNext(AmountActionState.ExpandActionState(1, true))
        assertFalse(first.isExpanded)
    }
}
