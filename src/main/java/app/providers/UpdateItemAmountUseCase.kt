package app.providers

import javax.inject.Inject
import io.reactivex.Completable
import shoppinglist.data.ShoppingListItemRepository

class UpdateItemAmountUseCase @Inject constructor(private val itemsRepository: ShoppingListItemRepository) {

    /** Updates the amount of the given [itemId] to the given [amount]. */
    fun updateAmount(itemId: Long, amount: Int): Completable {
        return itemsRepository.updateItemAmount(itemId, amount)
    }
}
