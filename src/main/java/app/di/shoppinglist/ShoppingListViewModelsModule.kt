/*
 * Supplies view models to the shopping list screens whose injectors include this module. Each one
 * is built by calling a constructor or a factory's newInstance, with every dependency passed in
 * positional order. No binding here is scoped, so each injection request builds new objects all
 * the way down. The content screen depends on a chain: ActivityTracker gives ColorResources,
 * ColorResources feeds the menu view model from ShoppingListDependencyFactory, and that menu view
 * model goes to ShoppingListViewModelFactory as settingHandler. The use cases, DialogManager,
 * Strings, Dimensions and the other parameters are resolved from the graph that includes this
 * module.
 */
package app.di.shoppinglist

import app.amounts.ItemAmountController
import app.di2.ActivityTracker
import app.providers.AddItemWithUndoUseCase
import app.providers.ClearItemsUseCase
import app.providers.CreateListByNameUseCase
import app.providers.LeaveOrDeleteShoppingListUseCase
import app.providers.ObserveShoppingListByUrlUseCase
import app.providers.ObserveShoppingListItemsUseCase
import app.providers.RemoveItemWithUndoUseCase
import app.providers.ResetShoppingListUseCase
import app.providers.UndoLastActionUseCase
import app.ui.text.Dimensions
import factories.services.ColorResources
import shoppinglist.content.ShoppingListContentViewModel
import shoppinglist.content.ShoppingListContentViewModel2
import shoppinglist.content.ShoppingListDependencyFactory
import shoppinglist.content.ShoppingListViewModelFactory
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

    /**
     * Builds the edit-item dialog's view model from nine dependencies passed positionally. If the
     * ShoppingListEditItemViewModel constructor gains, drops or reorders a parameter, both this
     * call and this parameter list must change with it. Dagger only checks that each parameter
     * here can be resolved, not where it ends up in the call.
     */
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

    /** The add-items screen's suggestions keep their amounts on the screen until Done adds them. */
    @Provides
    fun provideItemAmountController(): ItemAmountController = ItemAmountController()

    /**
     * amountManager comes from provideItemAmountController. Both bindings are unscoped, so each
     * add-items view model built here gets its own fresh controller, and no two view models share
     * one. The eight arguments go to ShoppingListAddItemsViewModel in the order they are declared,
     * controller first.
     */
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

    /**
     * Passes seven dependencies to ShoppingListShareState positionally, in the declared order, so
     * this parameter list must stay aligned with that constructor. Strings is the only resource
     * helper it receives. Like the other providers, this unscoped binding returns a new
     * ShoppingListShareState on each request.
     */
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

    /** The colours of the content screen's more menu (the current activity's). */
    @Provides
    fun provideColorResources(activityEngine: ActivityTracker): ColorResources = ColorResources(activityEngine)

    /** The content screen's more menu and its list actions (mark all, rename, delete or leave). */
    @Provides
    fun provideContentMenuViewModel(
        markAllShoppingListItemsAsCheckedUseCase: ClearItemsUseCase,
        renameShoppingListUseCase: CreateListByNameUseCase,
        deleteShoppingListUseCase: LeaveOrDeleteShoppingListUseCase,
        shoppingListNavigator: ShoppingListRouter,
        stringResources: Strings,
        dialogManager: DialogManager,
        dimenResources: Dimensions,
        colorResources: ColorResources,
        tracker: TrackingManager,
    ): ShoppingListContentViewModel = ShoppingListDependencyFactory.newInstance(
        markAllShoppingListItemsAsCheckedUseCase, renameShoppingListUseCase, deleteShoppingListUseCase,
        shoppingListNavigator, stringResources, dialogManager, dimenResources, colorResources, tracker,
    )

    /** The list content screen's view model, with a menu view model of its own. */
    @Provides
    fun provideContentViewModel(
        amountManager: AmountEditor,
        getAllCategoriesUseCase: ObserveItemsUseCase,
        getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
        activateShoppingListUseCase: ObserveShoppingListItemsUseCase,
        markShoppingListItemAsCheckedUseCase: AddItemWithUndoUseCase,
        markShoppingListItemAsUncheckedUseCase: RemoveItemWithUndoUseCase,
        deleteShoppingListItemUseCase: DeleteItemUseCase,
        cancelUndoItemsUseCase: UndoLastActionUseCase,
        joinSharedShoppingListUseCase: ObserveShoppingListByUrlUseCase,
        refreshShoppingListUseCase: ResetShoppingListUseCase,
        dimenResources: Dimensions,
        stringResources: Strings,
        shoppingListNavigator: ShoppingListRouter,
        dialogManager: DialogManager,
        settingHandler: ShoppingListContentViewModel,
        tracker: TrackingManager,
    ): ShoppingListContentViewModel2 = ShoppingListViewModelFactory.newInstance(
        amountManager, getAllCategoriesUseCase, getLastActiveShoppingListUseCase, activateShoppingListUseCase,
        markShoppingListItemAsCheckedUseCase, markShoppingListItemAsUncheckedUseCase, deleteShoppingListItemUseCase,
        cancelUndoItemsUseCase, joinSharedShoppingListUseCase, refreshShoppingListUseCase, dimenResources,
        stringResources, shoppingListNavigator, dialogManager, settingHandler, tracker,
    )
}
