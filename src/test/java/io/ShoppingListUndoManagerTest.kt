/*
 * Checks ShoppingListUndoManager's timed set of undoable item ids. A TestScheduler stands in for
 * the computation scheduler, so the timers fire only when a test advances virtual time by
 * fractions of delayMillis. observeItemIds emits the whole current set after each change, starting
 * with the empty set.
 */
package io

import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.delayMillis
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

class ShoppingListUndoManagerTest {
    private val scheduler = TestScheduler()
    private val manager = ShoppingListUndoManager()

    @Before
    fun setUp() {
        // Every request for the computation scheduler gets this TestScheduler. tearDown resets the
        // plugins so other tests get the real schedulers back.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun item(id: Long) = ShoppingListItem(
        id, "item $id", "", null, null, ShoppingListItemState.CHECKED, null, null, null, 1,
        Instant.EPOCH, Instant.EPOCH, 1L, "Fruit",
    )

    @Test
    fun deselectedItemsStayUndoableUntilTheirTimeRunsOut() {
        val ids = manager.observeItemIds().test()
        manager.deselect(item(1))
        // Traced: at half the delay, item 1 is still present and item 2 joins. At the full delay,
        // item 1 expires, leaving {2}. At one and a half delays, item 2 expires too.
        scheduler.advanceTimeBy(delayMillis / 2, TimeUnit.MILLISECONDS)
        manager.deselect(item(2))
        scheduler.advanceTimeBy(delayMillis / 2, TimeUnit.MILLISECONDS)
        scheduler.advanceTimeBy(delayMillis / 2, TimeUnit.MILLISECONDS)
        ids.assertValues(emptySet(), setOf(1L), setOf(1L, 2L), setOf(2L), emptySet())
    }

    @Test
    fun selectDropsTheItemAndItsTimer() {
        val ids = manager.observeItemIds().test()
        manager.deselect(item(1))
        // select removes item 1 and cancels its timer, so the new deselect starts a fresh full
        // delay. The set still holds 1 a millisecond before delayMillis and is empty exactly at
        // it.
        manager.select(item(1))
        manager.deselect(item(1))
        scheduler.advanceTimeBy(delayMillis - 1, TimeUnit.MILLISECONDS)
        assertEquals(setOf(1L), ids.values().last())
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(emptySet<Long>(), ids.values().last())
    }

    @Test
    fun clearEmptiesAndStopsEveryTimer() {
        val ids = manager.observeItemIds().test()
        manager.deselect(item(1))
        manager.deselect(item(2))
        // clear emits the empty set and cancels the timers of items 1 and 2. Only item 3 is
        // pending afterwards, and half a delay expires nothing.
        manager.clear()
        manager.deselect(item(3))
        scheduler.advanceTimeBy(delayMillis / 2, TimeUnit.MILLISECONDS)
        // No timer of the cleared items fires in between.
        ids.assertValues(emptySet(), setOf(1L), setOf(1L, 2L), emptySet(), setOf(3L))
    }
}
