package app.providers

import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.a0_2
import shoppinglist.data.ShoppingListDataSource

class ObserveShoppingListsUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all available [ShoppingList]s. */
    fun observeAll(): a0_2<List<ShoppingList>> {
        return repository.getLists()
    }
}
