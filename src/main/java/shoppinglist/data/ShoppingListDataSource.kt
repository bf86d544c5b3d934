package shoppinglist.data

import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListQuantity
import app.shoppinglist.model.ShoppingListSuggestion
import app.shoppinglist.model.ShoppingListUnit
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface to expose the functions needed to fetch lists and list items.
 */

interface ShoppingListDataSource {
    /**
     * @return An [Observable] instance that can be used to track changes in the selected list
     */
    fun observeSelectedList(): Observable<ShoppingList>

    /**
     * Returns an [ShoppingList] instance that represents the current selected list.
     */
    fun getSelectedList(): ShoppingList


    /**
     * Saves the selected list.
     */
    fun saveList(selectedList: ShoppingList)

    /**
     * @return A list of [ShoppingList]
     */
    fun getLists(): Single<List<ShoppingList>>

    /**
     * Create a new list [ShoppingList] for the user and return the newly created list.
     */
    fun createList(name: String): Single<ShoppingList>

    /**
     * Delete all shopping list(s).
     *
     * @return A [Completable] instance that emits errors caused by the operation.
     */
    fun deleteAllLists(): Completable

    /**
     * Takes only a name, so the list it renames is not given by the caller.
     */
    fun renameList(name: String): Completable

    /**
     * @return list of [ShoppingListSuggestion] suggestions
     */
    fun getSuggestedItems(
        amount: Int
    ): Single<List<ShoppingListSuggestion>>

    /**
     * Returns suggestions matching query; amount is passed through with the query.
     */
    fun searchItems(
        query: String,
        amount: Int
    ): Single<List<ShoppingListSuggestion>>

    /**
     * @return A single instance emitting a list of [ShoppingListUnit]
     */
    fun getCategories(): Single<List<ShoppingListUnit>>

    /**
     * @return A single instance emitting a list of [ShoppingListQuantity]
     */
    fun getStores(): Single<List<ShoppingListQuantity>>

    /**
     * Imports a [ShoppingList] from the given [url].
     */
    fun importList(
        url: String
    ): Single<ShoppingList>

    /**
     * Completes or errors; nothing is emitted.
     */
    fun sync(): Completable

    /**
     * Emits the current list id as a String.
     */
    fun getCurrentListId(): Single<String>

    /**
     * isForced is passed through to the refresh; emits a single ShoppingList.
     */
    fun refreshLists(
        isForced: Boolean
    ): Single<ShoppingList>


    /**
     * Emits ShoppingListCategory values, named promotions here.
     */
    fun getPromotions(): Single<List<ShoppingListCategory>>

    /**
     * Completes or errors; nothing is emitted.
     */
    fun clearCompletedItems(): Completable
}
