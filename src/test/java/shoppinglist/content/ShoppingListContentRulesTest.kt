/*
 * Builds each list's content view model with the app's factories over in-memory items, one list
 * and one promotion category. The tests then drive its rows and read what it shows. Before each
 * test, setUp installs the region and routes RxJava's computation scheduler to a TestScheduler,
 * and tearDown removes it again. Main-looper work runs only when idle() is called, and delayed
 * computation work runs only when the test advances the scheduler. content() records every amount
 * write that reaches the repository, so a test can count exactly what was sent.
 */
package shoppinglist.content

import android.app.Application
import android.os.Looper
import app.binding.SharedResources
import app.binding.StaticBlob
import app.di2.ActivityTracker
import app.gifts.DialogScreen
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.navigation3.Navigator
import app.navigation4.NavigationTarget
import app.providers.AddItemWithUndoUseCase
import app.providers.ClearItemsUseCase
import app.providers.CreateListByNameUseCase
import app.providers.DeleteItemUseCase
import app.providers.FakeDataSource
import app.providers.FakeItems
import app.providers.FakeUndo
import app.providers.FetchShoppingListUseCase
import app.providers.LeaveOrDeleteShoppingListUseCase
import app.providers.ObserveItemsUseCase
import app.providers.ObserveShoppingListByUrlUseCase
import app.providers.ObserveShoppingListItemsUseCase
import app.providers.RemoveItemWithUndoUseCase
import app.providers.ResetShoppingListUseCase
import app.providers.UndoLastActionUseCase
import app.providers.UpdateItemAmountUseCase
import app.providers.list
import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListItem
import app.ui.text.Dimensions
import app.ui.text.Strings
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import factories.services.ColorResources
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import shoppinglist.ShoppingListRouter
import shoppinglist.data.ShoppingListDataSource
import shoppinglist.data.ShoppingListItemRepository
import shoppinglist.installTestRegion
import java.util.concurrent.TimeUnit

/**
 * The rules a list's content rests on, through its view model as the app builds it (its factory,
 * the real use cases over in-memory lists, items and undo ids): open items under their category,
 * checked ones behind the bought title; a check stays open while it can be undone, undo and
 * unchecking go back to the server as such; a list of checked items only counts as empty; an
 * amount change reaches the server once, after its delay, with the last amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListContentRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Virtual clock: delays scheduled on the computation scheduler fire only when advanceTimeBy
     * reaches them.
     */
    private val time = TestScheduler()
    /**
     * One undo store is shared by the observe, add, remove and undo use cases, so clearing it here
     * ends every pending undo at once.
     */
    private val undo = FakeUndo()
    /**
     * Each entry is an (item id, amount) pair, recorded when the update is subscribed to, not when
     * it is requested.
     */
    private val amountCalls = mutableListOf<Pair<Long, Int>>()

    @Before
    fun setUp() {
        // The region goes in before any view model is built, because formatting reads it from the
        // core component.
        installTestRegion()
        // Every request for the computation scheduler now gets the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { time }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Both timestamps come from the id, so a higher id counts as newer: Butter (2) is newer than
     * Milk (1). The category name matches the promotion's, which puts every item under "Dairy".
     */
    private fun item(id: Long, name: String, state: ShoppingListItemState) = ShoppingListItem(
        id, name, "", null, null, state, null, null, null, 1, Instant.ofEpochSecond(id), Instant.ofEpochSecond(id), 1L, "Dairy",
    )

    /**
     * Returns the activated view model together with the items, so a test can also check the calls
     * the items received.
     */
    private fun content(vararg initial: ShoppingListItem): Pair<ShoppingListContentViewModel2, FakeItems> {
        val fakeItems = FakeItems(initial.toList())
        val items = object : ShoppingListItemRepository by fakeItems {
            // With defer, the pair is recorded only when the completable is subscribed. A delayed
            // update that never runs therefore leaves no trace.
            override fun updateItemAmount(itemId: Long, amount: Int): Completable = Completable.defer {
                amountCalls += itemId to amount
                fakeItems.updateItemAmount(itemId, amount)
            }
        }
        // One list, plus a single promotion category named "Dairy", which the view model shows as
        // the category row.
        val source = object : ShoppingListDataSource by FakeDataSource(listOf(list(1))) {
            override fun getPromotions(): Single<List<ShoppingListCategory>> =
                Single.just(listOf(ShoppingListCategory(1, "Dairy", "#FFE3F2FD", 1)))
        }
        val router = ShoppingListRouter(object : Navigator {
            // Every navigation is accepted and does nothing.
            override fun navigateTo(target: NavigationTarget) = true
        })
        val dialogs = DialogScreen().dialogs
        // Every method answers with an Observable that never emits.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        val tracker = TrackingManager(object : TrackingFilter {}, emptySet(), auth, app)
        val menu = ShoppingListDependencyFactory.newInstance(
            ClearItemsUseCase(items), CreateListByNameUseCase(source), LeaveOrDeleteShoppingListUseCase(source),
            router, Strings(app), dialogs, Dimensions(app), ColorResources(ActivityTracker()), tracker,
        )
        val viewModel = ShoppingListViewModelFactory.newInstance(
            AmountEditor(UpdateItemAmountUseCase(items)), ObserveItemsUseCase(source), FetchShoppingListUseCase(source),
            ObserveShoppingListItemsUseCase(items, undo), AddItemWithUndoUseCase(items, undo),
            RemoveItemWithUndoUseCase(items, undo), DeleteItemUseCase(items), UndoLastActionUseCase(undo),
            ObserveShoppingListByUrlUseCase(source), ResetShoppingListUseCase(source, items), Dimensions(app),
            Strings(app), router, dialogs, menu, tracker,
        )
        viewModel.activate()
        // Runs the main-looper work that activation posted, so displayItems is filled before the
        // first assertion.
        idle()
        return viewModel to fakeItems
    }

    /**
     * Runs only the main-looper tasks that are due now; it does not move the test clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() throws unless exactly one item row has this name.
     */
    private fun ShoppingListContentViewModel2.row(name: String) =
        displayItems.filterIsInstance<ShoppingListItemViewModel>().single { it.name == name }

    /**
     * Flattens the shown rows into text: a checked Milk that can still be undone reads "[x] Milk
     * (undo)", and an open one reads "[ ] Milk".
     */
    private fun ShoppingListContentViewModel2.shown() = displayItems.map {
        when (it) {
            is ListItemModel -> "category ${it.name}"
            is ShoppingListItemViewModel -> (if (it.isChecked) "[x] " else "[ ] ") + it.name + (if (it.isUndoable) " (undo)" else "")
            is CollapsibleTitleItem -> "title ${it.title}"
            is CheckedItemsHeader -> "header"
            else -> it.toString()
        }
    }

    @Test
    fun aCheckStaysOpenWhileItCanBeUndoneThenMovesBehindTheBoughtTitle() {
        val (content, items) = content(
            item(1, "Milk", ShoppingListItemState.UNCHECKED),
            item(2, "Butter", ShoppingListItemState.UNCHECKED),
            item(3, "Bread", ShoppingListItemState.CHECKED),
        )
        val show = app.getString(SharedResources.StringText.purchasedExpandTitle)
        val hide = app.getString(SharedResources.StringText.purchasedCollapseTitle)
        // Newest open item first under its category; the checked one waits behind the title.
        assertEquals(listOf("category Dairy", "[ ] Butter", "[ ] Milk", "title $show"), content.shown())
        assertFalse(content.emptyState)

        content.row("Milk").checkItem()
        idle()
        // The check reaches the items at once, but the row stays in place and can be undone.
        assertEquals(listOf("check 1"), items.calls)
        assertEquals(listOf("category Dairy", "[ ] Butter", "[x] Milk (undo)", "title $show"), content.shown())

        content.row("Milk").undoItem()
        idle()
        // An undo is sent as an uncheck with true; a plain uncheck later in this test sends false.
        assertEquals("uncheck 1 true", items.calls.last())
        assertEquals(listOf("category Dairy", "[ ] Butter", "[ ] Milk", "title $show"), content.shown())

        content.row("Milk").checkItem()
        // Clearing happens before idle(), so by the time the check is processed there is nothing
        // left to undo.
        undo.clear() // the undo time has run out
        idle()
        assertEquals(listOf("category Dairy", "[ ] Butter", "title $show"), content.shown())

        (content.displayItems.last() as CollapsibleTitleItem).toggle()
        // Checked rows also go newest first: Bread (id 3) comes before Milk (id 1).
        assertEquals(listOf("category Dairy", "[ ] Butter", "title $hide", "[x] Bread", "[x] Milk"), content.shown())

        // A checked item's check box unchecks it (no undo).
        content.row("Bread").checkItem()
        idle()
        assertEquals("uncheck 3 false", items.calls.last())
        assertTrue(content.shown().contains("[ ] Bread"))
    }

    @Test
    fun aListWithOnlyCheckedItemsShowsTheBoughtHeaderAndCountsAsEmpty() {
        val (content, _) = content(item(1, "Milk", ShoppingListItemState.CHECKED))
        // With nothing open, the bought header leads the list instead of a category row.
        val header = content.displayItems.first() as CheckedItemsHeader
        assertEquals(StaticBlob.CHECKED_TEXT_RES, header.textRes)
        assertTrue(content.emptyState)
        // The header plus one more row.
        assertEquals(2, content.displayItems.size)
    }

    @Test
    fun anAmountChangeReachesTheServerOnceAfterItsDelayWithTheLastAmount() {
        val (content, items) = content(item(1, "Milk", ShoppingListItemState.UNCHECKED))
        val milk = content.row("Milk")
        milk.onReleased() // the row follows the amount states while it is shown
        // Removing from 1 goes to 0 and opens the row's amount controls.
        milk.onRemovePressed()
        assertEquals(0, milk.amount)
        assertTrue(milk.isExpanded)
        milk.onIncrease()
        assertEquals(1, milk.amount)

        // At 1499 ms nothing has been written yet. The last step lands at 1500 ms, and only the
        // final amount, 1, is sent; the 0 in between never reaches the repository.
        time.advanceTimeBy(1499, TimeUnit.MILLISECONDS)
        assertTrue("$amountCalls", amountCalls.isEmpty())
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf(1L to 1), amountCalls)
        // The stored item now carries the written amount.
        assertEquals(1, items.items.value!!.single().amount)
        // The row closes once the change is saved.
        assertFalse(milk.isExpanded)
    }
}
