/*
 * Drives the shopping list use cases against the in-memory fakes: checking and unchecking with
 * undo, creating a list, joining one by url, resetting, fetching, and leaving or deleting. Each
 * use case is built directly on a fake, and its Rx result is read through test(), so assertions
 * see values, completion or errors synchronously. The fakes' calls and saved lists show which
 * backend operations ran and in what order.
 */
package app.providers

import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShoppingListUseCasesTest {

    @Test
    fun checkingAnItemMakesItUndoableAndUncheckingEndsThat() {
        val items = FakeItems(listOf(item(1), item(2)))
        val undo = FakeUndo()
        // Subscribes before any change, so every emission of the item or undo subjects adds a
        // value. The assertions read the last one.
        val observed = ObserveShoppingListItemsUseCase(items, undo).observe(list(7)).test()

        // Checking item 1 must go through updateItem. Afterwards the observed item 1 is CHECKED
        // and undoable, while item 2 stays not undoable.
        AddItemWithUndoUseCase(items, undo).addItem(item(1)).test().assertComplete()
        val afterCheck = observed.values().last().first { it.id == 1L }
        assertEquals(ShoppingListItemState.CHECKED, afterCheck.state)
        assertTrue(afterCheck.undoable)
        assertFalse(observed.values().last().first { it.id == 2L }.undoable)

        // With undo = true the checked item goes through removeItem, which sets it back to
        // UNCHECKED, and it must no longer be undoable.
        RemoveItemWithUndoUseCase(items, undo).removeItem(afterCheck, undo = true).test().assertComplete()
        val afterUndo = observed.values().last().first { it.id == 1L }
        assertEquals(ShoppingListItemState.UNCHECKED, afterUndo.state)
        assertFalse(afterUndo.undoable)
        assertEquals(listOf("check 1", "uncheck 1 true"), items.calls)
    }

    @Test
    fun failedCheckRecordsNoUndo() {
        // Delegates everything to a FakeItems except updateItem, which fails with an offline
        // error.
        val items = object : shoppinglist.data.ShoppingListItemRepository by FakeItems(emptyList()) {
            override fun updateItem(shoppingListItem: app.shoppinglist.model.ShoppingListItem) =
                io.reactivex.Completable.error(IllegalStateException("offline"))
        }
        val undo = FakeUndo()
        AddItemWithUndoUseCase(items, undo).addItem(item(1)).test().assertError(IllegalStateException::class.java)
        assertEquals(emptySet<Long>(), undo.ids.value)
    }

    @Test
    fun createdListIsActivatedOnlyWhenAsked() {
        val source = FakeDataSource(listOf(list(1)))
        // With activateList = false the new list is returned without being saved. The default
        // activates it, so only "Party" reaches saveList.
        val kept = CreateShoppingListUseCase(source).create("Weekend", activateList = false).test().values().single()
        assertTrue(source.saved.isEmpty())
        val active = CreateShoppingListUseCase(source).create("Party").test().values().single()
        assertEquals("Weekend", kept.name)
        assertEquals(listOf(active), source.saved)
    }

    @Test
    fun joiningByUrlTellsWhetherTheListIsNewAndActivatesIt() {
        val known = FakeDataSource(listOf(list(1), list(2)), imported = list(2))
        // list(2) is already in lists, so the flag is false. list(9) below is not among them, so
        // its flag is true. In both cases the joined list is saved and so selected.
        assertEquals(list(2) to false, ObserveShoppingListByUrlUseCase(known).observeByUrl("u").test().values().single())
        assertEquals(listOf(list(2)), known.saved)

        val fresh = FakeDataSource(listOf(list(1)), imported = list(9))
        assertEquals(list(9) to true, ObserveShoppingListByUrlUseCase(fresh).observeByUrl("u").test().values().single())
        assertEquals(listOf(list(9)), fresh.saved)

        // No imported list: the import errors and nothing gets saved.
        val broken = FakeDataSource(listOf(list(1)))
        ObserveShoppingListByUrlUseCase(broken).observeByUrl("bad").test().assertError(IllegalArgumentException::class.java)
        assertTrue(broken.saved.isEmpty())
    }

    @Test
    fun resetRefreshesByForceThenReloadsItemsOnlyWhenAsked() {
        val source = FakeDataSource(listOf(list(1)))
        val items = FakeItems(emptyList())
        // Both resets refresh with force, recording "refresh true" in source.calls. Only withItems
        // = true also clears the items, recorded as "reload".
        ResetShoppingListUseCase(source, items).reset(withItems = false).test().assertComplete()
        assertEquals(listOf("refresh true"), source.calls)
        assertTrue(items.calls.isEmpty())
        ResetShoppingListUseCase(source, items).reset(withItems = true).test().assertComplete()
        assertEquals(listOf("reload"), items.calls)
    }

    @Test
    fun fetchFollowsTheSelectedList() {
        val source = FakeDataSource(listOf(list(1), list(2)))
        // The first value comes from the non-forced refresh, which saves and selects list 1.
        // Saving list 2 afterwards arrives as the second value.
        val selected = FetchShoppingListUseCase(source).fetch().test()
        source.saveList(list(2))
        selected.assertValues(list(1), list(2))
        assertEquals(listOf("refresh false"), source.calls)
    }

    @Test
    fun ownerDeletesAndMemberLeaves() {
        val owner = FakeDataSource(listOf(list(1)))
        // The selected list's permission picks the path: with OWNER the call list ends up as
        // "delete", and with READ_WRITE as "leave".
        owner.saveList(list(1, ShoppingListPermissions.OWNER))
        LeaveOrDeleteShoppingListUseCase(owner).leaveOrDelete().test().assertComplete()
        val member = FakeDataSource(listOf(list(1)))
        member.saveList(list(1, ShoppingListPermissions.READ_WRITE))
        LeaveOrDeleteShoppingListUseCase(member).leaveOrDelete().test().assertComplete()
        assertEquals(listOf("delete"), owner.calls)
        assertEquals(listOf("leave"), member.calls)
    }
}
