package app.list

import app.databinding.BR
import app.binding.StringRes
import app.binding.trackCreated
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.providers.CreateShoppingListUseCase
import app.providers.GetLastActiveShoppingListUseCase
import app.providers.ObserveShoppingListsUseCase
import app.providers.SaveShoppingListUseCase
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError

class ShoppingListsViewModel(
    private val getAllShoppingListsUseCase: ObserveShoppingListsUseCase,
    private val createNewShoppingListUseCase: CreateShoppingListUseCase,
    private val getLastActiveShoppingListUseCase: GetLastActiveShoppingListUseCase,
    private val saveActiveShoppingListUseCase: SaveShoppingListUseCase,
    private val shoppingListNavigator: ShoppingListRouter,
    private val dialogManager: DialogManager,
    private val stringResources: Strings,
    private val tracker: TrackingManager
) : BaseViewModel() {

  private val itemsState = bindField(
      emptyList<ShoppingListItemsViewModel>(),
      field = BR.items
  )

  var items by itemsState
    private set

  override fun deactivate() {
    super.deactivate()

    // Waits for both the lists and the first active-list value. If either fails, the error dialog
    // is shown and items stay unchanged.
    disposeOnInactive(
        Single.zip(
            getAllShoppingListsUseCase.observeAll(),
            getLastActiveShoppingListUseCase.observe().firstOrError(),
            BiFunction<List<ShoppingList>, ShoppingList, Pair<List<ShoppingList>, ShoppingList>>
            { items, activeList -> Pair(items, activeList) }
        ).subscribe({
          val (items, activeList) = it

          // Newest lists first
          this.items = items.sortedByDescending { it.createdDate }.map { shoppingList ->
            ShoppingListItemsViewModel(
                shoppingList = shoppingList,
                stringResources = stringResources,
                isSelected = shoppingList.id == activeList.id,
                onItemChecked = {
                  saveActiveShoppingListUseCase.save(it)
                  shoppingListNavigator.openTab()
                }
            )
          }
        }, {
          // The error dialog subscription is tied to the inactive lifecycle, like the load itself.
          disposeOnInactive(
              dialogManager.showShoppingListError(it)
          )
        })
    )
  }

  fun showCreateListDialog() {
    disposeOnInactive(
        dialogManager.showTextInput(
            titleRes = StringRes.newListTitle,
            minChars = 0,
            suggestions = 0,
            onCreateValueRes = StringRes.newListCreate,
            valueNameRes = StringRes.newListNameHint,
            cancelRes = StringRes.cancel,
            maxLength = 50,
            onSelection = ::isNotBlank
        ).subscribeBy(
            onSuccess = {
              if (it.hasValue()) {
                disposeOnInactive(
                    createNewShoppingListUseCase.create(
                        shoppingListName = it.value
                    ).subscribe(
                        { list ->
                          tracker.trackCreated(list.id)
                          // The tab opens only after creation succeeds. A failure shows the error
                          // dialog instead.
                          shoppingListNavigator.openTab()
                        },
                        { error ->
                          disposeOnInactive(
                              dialogManager.showShoppingListError(error)
                          )
                        }
                    )
                )
              }
            }
        )
    )
  }

  /**
   * Names made only of whitespace count as blank.
   */
  private fun isNotBlank(it: String) = it.trim().isNotEmpty()

  fun goBack() {
    shoppingListNavigator.openHistory()
  }
}
