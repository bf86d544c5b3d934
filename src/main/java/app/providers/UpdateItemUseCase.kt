/*
 * Forwards an item's full set of editable fields to the repository as one Completable.
 */
package app.providers

import javax.inject.Inject
import io.reactivex.Completable
import shoppinglist.data.ShoppingListItemRepository

class UpdateItemUseCase @Inject constructor(private val itemsRepository: ShoppingListItemRepository) {

    /**
     * Updates the [ShoppingListItem] with new values by its [itemId].
     */
    fun updateItem(
        itemId: Long,
        name: String,
        categoryId: Long,
        unitId: String?,
        quantity: Float?,
        amount: Int,
    ): Completable {
        // Goes through the repository's addItem with the same argument order; unitId and quantity
        // may be null.
        return itemsRepository.addItem(itemId, name, categoryId, unitId, quantity, amount)
    }
}
