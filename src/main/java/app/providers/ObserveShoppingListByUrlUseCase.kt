package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import shoppinglist.data.ShoppingListDataSource

class ObserveShoppingListByUrlUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /**
     * Imports a shopping list by its URL and sets it as the active list.
     * Emits a pair of the imported [ShoppingList] and whether it was
     * not yet among the user's lists.
     */
    fun observeByUrl(url: String): Single<Pair<ShoppingList, Boolean>> {
        // Both sources must emit before anything is saved; if either fails, the list is never
        // activated.
        return Singles.zip(
            repository.getLists(),
            repository.importList(url),
        )
            .map { toShoppingListWithPermission(it) }
            .doOnSuccess { saveFirst(it) }
    }

    /**
     * Determines if the imported list is new to the user's lists.
     * @return given [ShoppingList] and whether its id was not found among the lists
     */
    private fun toShoppingListWithPermission(
        pair: Pair<List<ShoppingList>, ShoppingList>,
    ): Pair<ShoppingList, Boolean> {
        val (lists, list) = pair
        // True when the imported id is absent from the known lists, e.g. id 7 against ids 3 and 5
        // gives true.
        val isClean = !lists.map { it.id }.contains(list.id)
        return list to isClean
    }

    /**
     * The imported list becomes active whether or not it was new.
     */
    private fun saveFirst(pair: Pair<ShoppingList, Boolean>) {
        repository.saveList(pair.first)
    }
}
