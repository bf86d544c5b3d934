package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class CreateShoppingListUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /**
     * Creates a new shopping list with the given [name].
     * If [activateList] is true (default), the created list is set as the active list.
     */
    fun create(name: String, activateList: Boolean = true): Single<ShoppingList> {
        // The list is saved as active only after creation succeeds; with activateList false
        // nothing is saved.
        return repository.createList(name).doOnSuccess { saveIfActivated(activateList, it) }
    }

    private fun saveIfActivated(activateList: Boolean, list: ShoppingList) {
        if (activateList) repository.saveList(list)
    }
}
