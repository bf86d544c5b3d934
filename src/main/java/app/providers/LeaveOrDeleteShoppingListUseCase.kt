package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import io.reactivex.Completable
import shoppinglist.data.ShoppingListDataSource

class LeaveOrDeleteShoppingListUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /**
     * Picks the action by the [ShoppingListPermissions] of the currently selected list:
     * one for the owner, another for everyone else.
     */
    fun leaveOrDelete(): Completable {
        // Owners get a sync; any other permission deletes all lists.
        return if (repository.getSelectedList().permission == ShoppingListPermissions.OWNER) {
            repository.sync()
        } else {
            repository.deleteAllLists()
        }
    }
}
