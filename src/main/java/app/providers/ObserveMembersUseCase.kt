package app.providers

import app.shoppinglist.model.ShoppingListQuantity
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveMembersUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListQuantity] entries. */
    fun observeMembers(): Single<List<ShoppingListQuantity>> {
        return repository.getStores()
    }
}
