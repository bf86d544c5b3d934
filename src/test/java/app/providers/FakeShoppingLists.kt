/*
 * In-memory doubles for the shopping list use case tests: builders for lists and items with fixed
 * timestamps, plus a data source, an item repository and an undo cache. Each double keeps its
 * state in a BehaviorSubject, so an observer gets the current value at once and then every later
 * change. Mutating methods emit a new value rather than editing in place. Calls the tests check
 * are appended as short strings to a calls list. Most Rx results are built with fromCallable or
 * fromAction, so nothing runs or is recorded until the returned Single or Completable is
 * subscribed.
 */
package app.providers

import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.ShoppingListQuantity
import app.shoppinglist.model.ShoppingListSuggestion
import app.shoppinglist.model.ShoppingListUnit
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.Instant
import shoppinglist.data.ShoppingListDataSource
import shoppinglist.data.ShoppingListItemCache
import shoppinglist.data.ShoppingListItemRepository

/**
 * Builds a list named "List <id>" with the given permission and all other fields fixed, so two
 * calls with the same arguments compare equal.
 */
fun list(id: Long, permission: ShoppingListPermissions = ShoppingListPermissions.OWNER) = ShoppingList(
    id, "List $id", "", false, permission, ShareType.PRIVATE, 0, 0, Instant.EPOCH, Instant.EPOCH,
)

/**
 * Builds an item named "item <id>" in the given state. All other fields are fixed, so items built
 * from equal arguments compare equal.
 */
fun item(id: Long, state: ShoppingListItemState = ShoppingListItemState.UNCHECKED) = ShoppingListItem(
    id, "item $id", "", null, null, state, null, null, null, 1, Instant.EPOCH, Instant.EPOCH, 1L, "Fruit",
)

/** Data source of the tests: the given lists on the "server", records what is saved and called. */
class FakeDataSource(
    var lists: List<ShoppingList>,
    private val imported: ShoppingList? = null,
) : ShoppingListDataSource {
    // Every list passed to saveList, in call order. The tests read it to see which list was
    // activated.
    val saved = mutableListOf<ShoppingList>()
    val calls = mutableListOf<String>()
    // Has no value until saveList is first called, so getSelectedList before then fails on the !!
    // of a null value.
    private val selected = BehaviorSubject.create<ShoppingList>()

    override fun observeSelectedList(): Observable<ShoppingList> = selected.hide()
    override fun getSelectedList(): ShoppingList = selected.value!!
    // Records the save and makes the list the selected one, emitting it to subscribers of
    // observeSelectedList.
    override fun saveList(selectedList: ShoppingList) {
        saved += selectedList
        selected.onNext(selectedList)
    }
    // Reads lists when subscribed, so lists added by createList show up in later calls.
    override fun getLists(): Single<List<ShoppingList>> = Single.fromCallable { calls += "getLists"; lists }
    override fun createList(name: String): Single<ShoppingList> =
        Single.fromCallable { list(lists.maxOf { it.id } + 1).copy(name = name).also { lists = lists + it } }
    override fun deleteAllLists(): Completable = Completable.fromAction { calls += "leave" }
    override fun renameList(name: String): Completable = Completable.fromAction { calls += "rename $name" }
    override fun getSuggestedItems(amount: Int): Single<List<ShoppingListSuggestion>> = Single.just(emptyList())
    override fun searchItems(query: String, amount: Int): Single<List<ShoppingListSuggestion>> = Single.just(emptyList())
    override fun getCategories(): Single<List<ShoppingListUnit>> = Single.just(emptyList())
    override fun getStores(): Single<List<ShoppingListQuantity>> = Single.just(emptyList())
    override fun importList(url: String): Single<ShoppingList> =
        imported?.let { Single.fromCallable { calls += "import $url"; it } } ?: Single.error(IllegalArgumentException(url))
    override fun sync(): Completable = Completable.fromAction { calls += "delete" }
    override fun getCurrentListId(): Single<String> = Single.just("link")
    override fun refreshLists(isForced: Boolean): Single<ShoppingList> =
        Single.fromCallable { calls += "refresh $isForced"; lists.first().also { saveList(it) } }
    override fun getPromotions(): Single<List<ShoppingListCategory>> = Single.just(emptyList())
    override fun clearCompletedItems(): Completable = Completable.fromAction { calls += "unshare" }
}

/** Item repository of the tests: items of one list, changed as the server would. */
class FakeItems(initial: List<ShoppingListItem>) : ShoppingListItemRepository {
    /**
     * Holds the whole current item list, and each change emits a new list.
     */
    val items = BehaviorSubject.createDefault(initial)
    val calls = mutableListOf<String>()

    /**
     * Replaces only the item with the matching id. An unknown id emits the same items again.
     */
    private fun change(id: Long, f: (ShoppingListItem) -> ShoppingListItem) =
        items.onNext(items.value!!.map { if (it.id == id) f(it) else it })

    override fun addItem(itemId: Long, name: String, categoryId: Long, unitId: String?, quantity: Float?, amount: Int) =
        Completable.fromAction { change(itemId) { it.copy(name = name, categoryId = categoryId, unitId = unitId, quantity = quantity, amount = amount) } }
    override fun getItems(shoppingList: ShoppingList): Observable<List<ShoppingListItem>> = items.hide()
    /**
     * Records the id and the undo flag, then sets the item back to UNCHECKED.
     */
    override fun removeItem(shoppingListItem: ShoppingListItem, undo: Boolean) = Completable.fromAction {
        calls += "uncheck ${shoppingListItem.id} $undo"
        change(shoppingListItem.id) { it.copy(state = ShoppingListItemState.UNCHECKED) }
    }
    /**
     * Drops the item from the list instead of changing its state, and records no call.
     */
    override suspend fun removeItemById(itemId: Long) { items.onNext(items.value!!.filter { it.id != itemId }) }
    /**
     * Records the id, then marks the item CHECKED.
     */
    override fun updateItem(shoppingListItem: ShoppingListItem) = Completable.fromAction {
        calls += "check ${shoppingListItem.id}"
        change(shoppingListItem.id) { it.copy(state = ShoppingListItemState.CHECKED) }
    }
    override fun updateItemAmount(itemId: Long, amount: Int) = Completable.fromAction { change(itemId) { it.copy(amount = amount) } }
    override fun clearList(): Completable = Completable.fromAction { calls += "checkAll" }
    override fun clearItems(): Completable = Completable.fromAction { calls += "reload" }
    override suspend fun refreshItems(items: List<ShoppingListSuggestion>): List<ShoppingListItem> = emptyList()
}

/** Undo cache of the tests: the ids currently undoable. */
class FakeUndo : ShoppingListItemCache {
    /**
     * Starts empty. select emits the set without the item's id, deselect emits it with the id
     * added, and clear emits an empty set.
     */
    val ids = BehaviorSubject.createDefault(emptySet<Long>())
    override fun select(shoppingListItem: ShoppingListItem) = ids.onNext(ids.value!! - shoppingListItem.id)
    override fun deselect(shoppingListItem: ShoppingListItem) = ids.onNext(ids.value!! + shoppingListItem.id)
    override fun observeItemIds(): Observable<Set<Long>> = ids.hide()
    override fun clear() = ids.onNext(emptySet())
}
