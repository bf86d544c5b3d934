package app.di.shoppinglist

import app.amounts.ItemAmountController
import app.di2.DialogManager
import app.form.ShoppingListEditItemViewModel
import app.menu.model.TrackingManager
import app.providers.ClearShoppingListsUseCase
import app.providers.DeleteItemUseCase
import app.providers.FetchShoppingListUseCase
import app.providers.GetItemSuggestionsUseCase
import app.providers.GetShoppingListNameUseCase
import app.providers.LoadItemsUseCase
import app.providers.ObserveItemsUseCase
import app.providers.ObserveLabelsUseCase
import app.providers.ObserveMembersUseCase
import app.providers.SearchItemsUseCase
import app.providers.UpdateItemUseCase
import app.search.ShoppingListAddItemsViewModel
import app.shoppinglist.share.ShoppingListShareState
import app.ui.text.Strings
import dagger.Module
import dagger.Provides
import shoppinglist.ShoppingListRouter
import shoppinglist.content.AmountEditor

/**
 * The shopping list screens' view models that have no injectable constructor: each is built with
 * its constructor's arguments in order, a new one per call (the screens keep theirs in the view
 * model store).
 */
@Module
class ShoppingListViewModelsModule {

    @Provides
    fun provideEditItemViewModel(
        getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
        getAllCategoriesUseCase: ObserveItemsUseCase,
        getAllUnitsUseCase: ObserveLabelsUseCase,
        getAllQuantitiesUseCase: ObserveMembersUseCase,
        editItemUseCase: UpdateItemUseCase,
        deleteItemUseCase: DeleteItemUseCase,
        dialogManager: DialogManager,
        shoppingListNavigator: ShoppingListRouter,
        tracker: TrackingManager,
    ): ShoppingListEditItemViewModel = ShoppingListEditItemViewModel(
        getLastActiveShoppingListUseCase, getAllCategoriesUseCase, getAllUnitsUseCase, getAllQuantitiesUseCase,
        editItemUseCase, deleteItemUseCase, dialogManager, shoppingListNavigator, tracker,
    )

    /** Amount changes of suggestions already on the list update those items (AmountEditor). */
    @Provides
    fun provideItemAmountController(amountEditor: AmountEditor): ItemAmountController = amountEditor

    @Provides
    fun provideAddItemsViewModel(
        amountManager: ItemAmountController,
        getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
        getPopularItemsUseCase: GetItemSuggestionsUseCase,
        getSuggestionUseCase: SearchItemsUseCase,
        addShoppingListSuggestionItemsUseCase: LoadItemsUseCase,
        shoppingListNavigator: ShoppingListRouter,
        dialogManager: DialogManager,
        tracker: TrackingManager,
    ): ShoppingListAddItemsViewModel = ShoppingListAddItemsViewModel(
        amountManager, getLastActiveShoppingListUseCase, getPopularItemsUseCase, getSuggestionUseCase,
        addShoppingListSuggestionItemsUseCase, shoppingListNavigator, dialogManager, tracker,
    )

    @Provides
    fun provideShareViewModel(
        getSharedLinkUseCase: GetShoppingListNameUseCase,
        stopShareShoppingListUseCase: ClearShoppingListsUseCase,
        getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
        shoppingListNavigator: ShoppingListRouter,
        dialogManager: DialogManager,
        stringResources: Strings,
        tracker: TrackingManager,
    ): ShoppingListShareState = ShoppingListShareState(
        getSharedLinkUseCase, stopShareShoppingListUseCase, getLastActiveShoppingListUseCase,
        shoppingListNavigator, dialogManager, stringResources, tracker,
    )
}
