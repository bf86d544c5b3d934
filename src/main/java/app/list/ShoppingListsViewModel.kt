/*
 * Drives the shopping-lists screen: on activate it combines all lists with the last active list,
 * sorts them and publishes row models through the bound items field. Selecting a row saves it as
 * the active list and opens the list tab. The create dialog collects a name, creates the list,
 * tracks it and opens the tab. Subscriptions are tied to disposeOnInactive, and failures go to the
 * shopping-list error dialog.
 */
package app.list

import javax.inject.Inject
import app.databinding.BR
import app.binding.StringRes
import app.binding.trackCreated
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.providers.CreateShoppingListUseCase
import app.providers.FetchShoppingListUseCase
import app.providers.ObserveShoppingListsUseCase
import app.providers.SaveShoppingListUseCase
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import dialog.PrimaryButtonBehavior
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError

class ShoppingListsViewModel @Inject constructor(
    private val getAllShoppingListsUseCase: ObserveShoppingListsUseCase,
    private val createNewShoppingListUseCase: CreateShoppingListUseCase,
    private val getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
    private val saveActiveShoppingListUseCase: SaveShoppingListUseCase,
    private val shoppingListNavigator: ShoppingListRouter,
    private val dialogManager: DialogManager,
    private val stringResources: Strings,
    private val tracker: TrackingManager
) : BaseViewModel<Any>() {

  /**
   * Bound to BR.items and starts empty, so the view shows no rows until the first zip result
   * arrives.
   */
  private val itemsState = bindField(
      emptyList<ShoppingListItemsViewModel>(),
      BR.items
  )

  var items by itemsState
    private set

  override fun activate() {
    super.activate()

    // zip waits for one value from each source and takes only the first emission of the
    // active-list stream; if that stream is empty, firstOrError fails and the error goes to the
    // dialog.
    Single.zip(
            getAllShoppingListsUseCase.observeAll(),
            getLastActiveShoppingListUseCase.fetch().firstOrError(),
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
          dialogManager.showShoppingListError(it).disposeOnInactive()
        }).disposeOnInactive()
  }

  fun showCreateListDialog() {
        dialogManager.showTextInput(
            titleResId = StringRes.newListTitle,
            bodyResId = 0,
            labelResId = 0,
            confirmTextResId = StringRes.newListCreate,
            inputHintResId = StringRes.newListNameHint,
            cancelTextResId = StringRes.cancel,
            inputMaxLength = 50,
            inputPrimaryButtonBehavior = object : PrimaryButtonBehavior {
              // The confirm button is enabled only when the input has a non-whitespace character;
              // for example, "  " leaves it disabled.
              override fun isEnabled(input: String) = isNotBlank(input)
            }
        ).subscribeBy(
            onSuccess = {
              if (it.isPresent) {
                    createNewShoppingListUseCase.create(
                        name = it.get()
                    ).subscribe(
                        { list ->
                          tracker.trackCreated(list.id)
                          shoppingListNavigator.openTab()
                        },
                        { error ->
                          dialogManager.showShoppingListError(error).disposeOnInactive()
                        }
                    ).disposeOnInactive()
              }
            }
        ).disposeOnInactive()
  }

  private fun isNotBlank(it: String) = it.trim().isNotEmpty()

  fun goBack() {
    shoppingListNavigator.openHistory()
  }
}
