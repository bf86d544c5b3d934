package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import shoppinglist.data.ShoppingListDataSource

/**
 * Thin wrapper that makes the given list the active one through the data source.
 */
class SaveShoppingListUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /** Sets the given [ShoppingList] as the active list. */
    fun save(shoppingList: ShoppingList) {
        repository.saveList(shoppingList)
    }
}
