package app.providers

import app.shoppinglist.model.ShoppingListQuantity
import io.reactivex.a0_2
import shoppinglist.data.ShoppingListDataSource

class ObserveMembersUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListQuantity] entries. */
    fun observeMembers(): a0_2<List<ShoppingListQuantity>> {
        return repository.getStores()
    }
}
