/*
 * Keeps the active shopping list in a behavior relay and wraps the web service's list calls as Rx
 * sources on the io scheduler, converting each response to domain models. Calls that act on the
 * active list read its id from the relay when they are built. After success they push the updated
 * list through saveList, replace the relay value directly, or reset it to the placeholder.
 * refreshLists or saveList must select a list first, or checkActiveListSet throws. Units and
 * categories are fetched once and then served from memory, while quantities come from a fixed
 * table.
 */
package io

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import shoppinglist.data.ShoppingListDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.di.shoppinglist.toDomainLabels
import app.di.shoppinglist.toDomainOffers
import app.di.shoppinglist.toDomainShoppingLists
import app.di.shoppinglist.toDomainTags
import app.di.shoppinglist.toDomainShoppingList
import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListQuantity
import app.shoppinglist.model.ShoppingListSuggestion
import app.shoppinglist.model.ShoppingListUnit
import org.threeten.bp.Instant
import app.shoppinglist.ShoppingListPreferences

class ShoppingListRepositoryImpl(
    private val shoppingListPreferences: ShoppingListPreferences,
    private val shoppingListWebService: ShoppingListWebService
) : ShoppingListDataSource {
    private val activeShoppingListRelay: BehaviorRelay<ShoppingList> = BehaviorRelay.create()
    /**
     * New subscribers get the latest list, and the placeholder is dropped. Because
     * distinctUntilChanged runs before the filter, the sequence A, placeholder, A emits A twice:
     * the placeholder differs from A and is only removed afterwards.
     */
    private val activeShoppingListStream: Observable<ShoppingList> = activeShoppingListRelay.hide()
        .distinctUntilChanged()
        .filter { list -> list != placeholderList }

    /**
     * Holds 48 values. getStores turns each into a quantity whose id is its index, so 0.25 gets id
     * 0 and 1000 gets id 47.
     */
    private val quantities: List<Float> =
        listOf(.25f, .5f, 1f, 1.5f, 2f, 2.5f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f) +
                listOf(11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 20f) +
                listOf(30f, 40f, 50f, 60f, 70f, 80f, 90f, 100f, 150f, 200f, 250f, 300f, 400f, 500f, 550f, 600f, 650f, 700f, 750f, 800f, 850f, 900f, 950f, 1000f)
    /**
     * Filled only by a successful fetch. While a cache is empty, even after the server returned an
     * empty list, each request goes to the web service again.
     */
    private val units: MutableList<ShoppingListUnit> = mutableListOf()
    private val categories: MutableList<ShoppingListCategory> = mutableListOf()

    override fun getLists(): Single<List<ShoppingList>> = shoppingListWebService.fetchAllShoppingLists2()
        .map { it.toDomainShoppingLists() }
        .subscribeOn(Schedulers.io())

    override fun importList(url: String): Single<ShoppingList> = shoppingListWebService.joinToList2(url)
        .map { it.toDomainShoppingList() }
        .subscribeOn(Schedulers.io())

    override fun createList(name: String): Single<ShoppingList> = shoppingListWebService.createList2(name)
        .subscribeOn(Schedulers.io())
        .map { it.toDomainShoppingList() }

    override fun renameList(name: String): Completable {
        // The check runs when renameList is called, not on subscription, so with no active list
        // the caller gets an IllegalStateException thrown directly rather than an onError.
        checkActiveListSet()

        // The renamed list from the response replaces the active one directly, without going
        // through saveList, so the stored last active id is not written here.
        return shoppingListWebService.renameList2(activeShoppingListRelay.value!!.id, name)
            .subscribeOn(Schedulers.io())
            .map { activeShoppingListRelay.accept(it.toDomainShoppingList()) }
            .ignoreElement()
    }

    override fun clearCompletedItems(): Completable {
        checkActiveListSet()

        // The id is taken from the relay now, not at subscription. On success the returned list
        // becomes active and its id is stored, both through saveList.
        return shoppingListWebService.unshareList2(activeShoppingListRelay.value!!.id)
            .map { it.toDomainShoppingList() }
            .doOnSuccess { saveList(it) }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    override fun deleteAllLists(): Completable {
        checkActiveListSet()

        // Afterwards only the placeholder is active, so each call that requires an active list
        // throws until refreshLists or saveList selects another one.
        return shoppingListWebService.unsubscribeList2(activeShoppingListRelay.value!!.id)
            .doOnComplete { resetActiveListAfterLeave() }
            .subscribeOn(Schedulers.io())
    }

    override fun getSuggestedItems(amount: Int): Single<List<ShoppingListSuggestion>> {
        checkActiveListSet()

        return shoppingListWebService.fetchPopularItems(activeShoppingListRelay.value!!.id, amount)
            .map { it.toDomainLabels() }
            .subscribeOn(Schedulers.io())
    }

    override fun searchItems(
        query: String,
        amount: Int
    ): Single<List<ShoppingListSuggestion>> {
        checkActiveListSet()

        return shoppingListWebService.fetchSuggestions(query, amount, activeShoppingListRelay.value!!.id)
            .map { it.toDomainLabels() }.subscribeOn(Schedulers.io())
    }

    /**
     * Comes from the fixed quantities table, with no network call.
     */
    override fun getStores(): Single<List<ShoppingListQuantity>> = Single.just(quantities.mapIndexed { index, q -> ShoppingListQuantity(index.toLong(), q) })
        .subscribeOn(Schedulers.io())

    override fun getCurrentListId(): Single<String> {
        checkActiveListSet()

        return shoppingListWebService.fetchSharedLink(activeShoppingListRelay.value!!.id)
            .map { response ->
                saveList(response.list.toDomainShoppingList())
                // saveList runs inside map, so it happens only on success and before the share
                // data reaches the subscriber.
                response.shareData
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getCategories(): Single<List<ShoppingListUnit>> =
        syncUnits()
            .subscribeOn(Schedulers.io())

    /**
     * No check is made here. Before any list is pushed this throws a NullPointerException, and
     * after a delete or leave it returns the placeholder itself.
     */
    override fun getSelectedList(): ShoppingList = activeShoppingListRelay.value!!

    override fun observeSelectedList(): Observable<ShoppingList> = activeShoppingListStream

    override fun refreshLists(isForced: Boolean): Single<ShoppingList> {
        return when {
            // A fetch happens when nothing is active, when the placeholder is active, or when
            // isForced is set. Otherwise the current relay value is returned without a network
            // call.
            !activeShoppingListRelay.hasValue() || activeShoppingListRelay.value == placeholderList || isForced -> {
                getLists()
                    .map { lists ->
                        val lastActiveId = shoppingListPreferences.lastActiveShoppingListId
                        // Fall back to the newest list when the last active one no longer exists
                        val list = lists.find { it.id == lastActiveId }
                            ?: lists.sortedByDescending { it.createdDate }.first()
                        // If the server returns no lists, first() above throws
                        // NoSuchElementException, and the Single fails without selecting anything.
                        saveList(list)
                        list
                    }
            }
            else -> activeShoppingListRelay.hide().firstOrError()
        }
    }

    override fun saveList(selectedList: ShoppingList) {
        // The id is stored before the relay emits, so subscribers reacting to the new list already
        // find it as the last active id in preferences.
        shoppingListPreferences.lastActiveShoppingListId = selectedList.id
        activeShoppingListRelay.accept(selectedList)
    }

    override fun sync(): Completable {
        checkActiveListSet()

        // Deletes the active list on the server and then makes the placeholder active. Later calls
        // are affected the same way as after deleteAllLists.
        return shoppingListWebService.deleteList2(activeShoppingListRelay.value!!.id)
            .doOnComplete { resetActiveListAfterDelete() }
            .subscribeOn(Schedulers.io())
    }

    override fun getPromotions(): Single<List<ShoppingListCategory>> =
        if (categories.isNotEmpty()) {
            // toList returns a copy, so callers cannot change the cached categories.
            Single.just(categories.toList())
                .subscribeOn(Schedulers.io())
        } else {
            shoppingListWebService.fetchCategories2()
                .map { it.toDomainOffers() }
                .doOnSuccess(::cacheCategories)
                .subscribeOn(Schedulers.io())
        }

    private fun syncUnits(): Single<List<ShoppingListUnit>> =
        if (units.isNotEmpty()) {
            // A copy of the cache is returned here too. Unlike getPromotions, this branch relies
            // on getCategories for its scheduler.
            Single.just(units.toList())
        } else {
            fetchUnits()
        }

    private fun fetchUnits(): Single<List<ShoppingListUnit>> = shoppingListWebService.fetchUnits2()
        .map { it.toDomainTags() }
        .doOnSuccess(::cacheUnits)
        .subscribeOn(Schedulers.io())

    private fun cacheUnits(tags: List<ShoppingListUnit>) {
        units.addAll(tags)
    }

    private fun cacheCategories(categories: List<ShoppingListCategory>) {
        this.categories.addAll(categories)
    }

    private fun checkActiveListSet() {
        // Throws IllegalStateException both before any list was pushed and while the placeholder
        // is active.
        check(activeShoppingListRelay.hasValue() && activeShoppingListRelay.value != placeholderList)
    }

    private fun resetActiveListAfterDelete() {
        activeShoppingListRelay.accept(placeholderList)
    }

    private fun resetActiveListAfterLeave() {
        activeShoppingListRelay.accept(placeholderList)
    }

    /**
     * Instant.now() runs once, when the companion is initialised, so the placeholder keeps one
     * fixed pair of timestamps. Relay values are compared to it with equals.
     */
    companion object {
        // Marks that no shopping list is active
        private val placeholderList = ShoppingList(
            -1L,
            "",
            "",
            false,
            ShoppingListPermissions.UNDEFINED,
            ShareType.UNDEFINED,
            0,
            0,
            Instant.now(),
            Instant.now()
        )
    }
}
