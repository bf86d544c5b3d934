package app.providers

import javax.inject.Inject
import io.reactivex.Completable
import shoppinglist.data.ShoppingListDataSource
import shoppinglist.data.ShoppingListItemRepository

class ResetShoppingListUseCase @Inject constructor(
    private val repository: ShoppingListDataSource,
    private val itemsRepository: ShoppingListItemRepository,
) {

    /**
     * Resets the shopping list with a force refresh of the lists.
     * Also clears all items if [withItems] is true.
     */
    fun reset(withItems: Boolean): Completable {
        // Deferred so the steps are built on each subscription, not when reset is called.
        return Completable.defer { buildResetSteps(withItems) }
    }

    private fun buildResetSteps(withItems: Boolean): Completable {
        // Runs the forced refresh, ignoring its emissions, and then the optional item clearing.
        return Completable.concatArray(
            repository.refreshLists(true).ignoreElement(),
            if (withItems) itemsRepository.clearItems() else Completable.complete(),
        )
    }
}
