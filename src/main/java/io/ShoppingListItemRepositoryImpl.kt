/*
 * Keeps an in-memory copy of the items on one active shopping list in a behavior relay and sends
 * edits to a web service. getItems must be called first: it sets the active list, loads its items
 * into the relay and returns the relay's stream. Every other public method checks that the list is
 * set. The Rx methods run on the io scheduler and patch the cache when the server answers. The
 * suspend methods switch to the io dispatcher, change the cached list in place and emit it again.
 */
package io

import app.data2.DataHolder
import app.data2.LongStore
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import app.dispatch.DispatcherProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.withContext
import app.di.shoppinglist.toDataItems
import app.di.shoppinglist.toDomainItems
import app.di.shoppinglist.toDomainListItem
import app.di.shoppinglist.toDomainListItems
import app.di.shoppinglist.toDomainMembers
import app.shoppinglist.model.ShoppingListCreateItem
import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.ShoppingListOfferItem
import app.shoppinglist.model.ShoppingListSuggestion
import shoppinglist.data.ShoppingListItemRepository
import java.util.concurrent.TimeUnit

class ShoppingListItemRepositoryImpl(
    private val appDispatchers: DispatcherProvider,
    private val shoppingListWebService: ShoppingListWebService,
    syncTimestampProvider: LongStore
) : ShoppingListItemRepository {
    // Keep track of the current list
    private lateinit var activeShoppingList: ShoppingList

    // Relay to keep track of items on the currently viewed list
    private val cachedItems = BehaviorRelay.createDefault<MutableList<ShoppingListItem>>(ArrayList())

    // Keep track of offer items, with a time to live of 3 minutes
    private val offerItemsHolder: DataHolder<List<ShoppingListOfferItem>> =
        DataHolder.Builder<List<ShoppingListOfferItem>>("offerItemsHolder")
            .withFetcher {
                shoppingListWebService.fetchOfferItems().toDomainMembers()
            }
            .withTimeToLive(
                TimeUnit.MINUTES.toMillis(3),
                syncTimestampProvider
            )
            .build()

    override fun addItem(itemId: Long, name: String, categoryId: Long, unitId: String?, quantity: Float?, amount: Int): Completable {
        // Throws IllegalStateException when getItems has not yet set an active list; the same
        // check guards every method below that uses activeShoppingList.
        check(::activeShoppingList.isInitialized)
        return shoppingListWebService.editItem2(
            listId = activeShoppingList.id,
            itemId = itemId,
            name = name,
            categoryId = categoryId,
            unitId = unitId,
            quantity = quantity,
            amount = amount
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess { item ->
                if (cachedItems.value != null) {
                    // The server's copy only replaces an item that is already cached under the
                    // same id; an item whose id is not in the cache is not appended here.
                    replaceCachedItem(item.toDomainListItem())
                }
            }
            .ignoreElement()
    }

    override fun updateItemAmount(itemId: Long, amount: Int): Completable {
        check(::activeShoppingList.isInitialized)
        return shoppingListWebService.editItemAmount2(
            listId = activeShoppingList.id,
            itemId = itemId,
            amount
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                replaceCachedItem(it.toDomainListItem())
            }
            .ignoreElement()
    }

    override fun clearItems(): Completable {
        check(::activeShoppingList.isInitialized)
        // Nothing is cleared locally: the list's items are fetched again and the server's copy
        // replaces the whole cache.
        return shoppingListWebService.fetchShoppingListItems2(listId = activeShoppingList.id)
            .subscribeOn(Schedulers.io())
            .map {
                // The value returned from this map is discarded by ignoreElement; the accept call
                // is the only effect.
                cachedItems.accept(it.toDomainListItems().toMutableList())
            }
            .ignoreElement()
    }

    /**
     * Finds the first cached item with a matching id, swaps it in place and emits the same list
     * again. For example, with cached ids [1, 2] an item with id 2 replaces index 1, while an item
     * with id 5 changes nothing.
     */
    private fun replaceCachedItem(item: ShoppingListItem) {
        val cachedItems = this.cachedItems.value

        // An empty or missing cache returns early, so an edit that lands before getItems has
        // loaded items leaves the relay alone.
        if (cachedItems.isNullOrEmpty()) {
            return
        }

        val replaceIndex = cachedItems.indexOfFirst { it.id == item.id }

        if (replaceIndex == -1) {
            return
        }

        cachedItems[replaceIndex] = item

        // The mutated list is emitted again so that subscribers of the relay receive the change.
        this.cachedItems.accept(cachedItems)
    }

    override fun getItems(shoppingList: ShoppingList): Observable<List<ShoppingListItem>> {
        // Set as soon as getItems is called, before the fetch is subscribed, so the other methods
        // can use the list id straight away.
        activeShoppingList = shoppingList

        return shoppingListWebService.fetchShoppingListItems2(listId = shoppingList.id)
            .subscribeOn(Schedulers.io())
            .flatMapObservable {
                // The fetched items are stored first, so the hidden relay replays this fresh list
                // as its latest value and then passes on later cache changes from the other
                // methods.
                cachedItems.accept(it.toDomainListItems().toMutableList())
                cachedItems.hide()
            }
    }

    override fun removeItem(shoppingListItem: ShoppingListItem, undo: Boolean): Completable {
        check(::activeShoppingList.isInitialized)
        // The undo flag is sent to the server as restoreItemOrder.
        return shoppingListWebService.markItemAsUnchecked2(
            listId = activeShoppingList.id,
            itemId = shoppingListItem.id,
            undo = undo
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // The item returned after unchecking replaces the cached one by id.
                replaceCachedItem(it.toDomainListItem())
            }
            .ignoreElement()
    }

    override fun updateItem(shoppingListItem: ShoppingListItem): Completable {
        check(::activeShoppingList.isInitialized)
        return shoppingListWebService.markItemAsChecked2(
            listId = activeShoppingList.id,
            itemId = shoppingListItem.id
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // As in removeItem, the server's version of the checked item is swapped into the
                // cache.
                replaceCachedItem(it.toDomainListItem())
            }
            .ignoreElement()
    }

    override fun clearList(): Completable {
        check(::activeShoppingList.isInitialized)
        return shoppingListWebService.markAllItemsAsChecked2(
            listId = activeShoppingList.id
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Marking all items checked returns the full list, which replaces the cached list
                // entirely.
                cachedItems.accept(it.toDomainListItems().toMutableList())
            }
            .ignoreElement()
    }

    override suspend fun removeItemById(itemId: Long) {
        withContext(appDispatchers.ioDispatcher()) {
            check(::activeShoppingList.isInitialized)
            // The local copy changes only after this call returns; if it throws, the cache keeps
            // the item.
            shoppingListWebService.deleteItem(activeShoppingList.id, itemId)

            // Remove item from local list as well
            this@ShoppingListItemRepositoryImpl.cachedItems.value?.apply {
                // Removes every cached entry with this id, then emits the same list instance
                // again.
                removeAll { it.id == itemId }
                this@ShoppingListItemRepositoryImpl.cachedItems.accept(this)
            }
        }
    }

    override suspend fun refreshItems(items: List<ShoppingListSuggestion>): List<ShoppingListItem> {
        // Suggestions are turned into create items and go through the same add path, so the cache
        // grows too.
        return addItems(items.toDomainItems())
    }

    suspend fun addItems(items: List<ShoppingListCreateItem>) = withContext(appDispatchers.ioDispatcher()){
        check(::activeShoppingList.isInitialized)
        val newItems = items.toDataItems()
        val addedItems = shoppingListWebService
            .addItems(activeShoppingList.id, newItems).toDomainListItems()

        // Items the server returns are appended with no check for duplicates; when the relay holds
        // no value, they are only returned.
        this@ShoppingListItemRepositoryImpl.cachedItems.value?.let {
            it.addAll(addedItems)
            this@ShoppingListItemRepositoryImpl.cachedItems.accept(it)
        }

        return@withContext addedItems
    }
}
