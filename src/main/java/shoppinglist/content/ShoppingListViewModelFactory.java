/*
 * Builds ShoppingListContentViewModel2, the type ShoppingListContentMembersInjector hands to the
 * fragment as a Provider. It needs sixteen inputs: an AmountEditor; nine shopping-list use cases
 * for observing, fetching, adding, removing, deleting, undoing and resetting; dimension and string
 * resources; the router; a dialog manager; a ShoppingListContentViewModel; and a tracking manager.
 * get resolves every provider and passes the values positionally to newInstance. The constructor,
 * create, get and newInstance all list the inputs in one shared order.
 */
package shoppinglist.content;

import app.di2.DialogManager;
import app.menu.model.TrackingManager;
import app.providers.AddItemWithUndoUseCase;
import app.providers.DeleteItemUseCase;
import app.providers.FetchShoppingListUseCase;
import app.providers.ObserveItemsUseCase;
import app.providers.ObserveShoppingListByUrlUseCase;
import app.providers.ObserveShoppingListItemsUseCase;
import app.providers.RemoveItemWithUndoUseCase;
import app.providers.ResetShoppingListUseCase;
import app.providers.UndoLastActionUseCase;
import app.ui.text.Dimensions;
import app.ui.text.Strings;

import dagger.internal.Factory;

import javax.inject.Provider;

import shoppinglist.ShoppingListRouter;

public final class ShoppingListViewModelFactory implements Factory<ShoppingListContentViewModel2> {
  /**
   * The AmountEditor input is the type ShoppingListStoreFactory builds.
   */
  private final Provider<AmountEditor> storeProvider;

  private final Provider<ObserveItemsUseCase> stateProvider;

  private final Provider<FetchShoppingListUseCase> listProvider;

  private final Provider<ObserveShoppingListItemsUseCase> editorProvider;

  private final Provider<AddItemWithUndoUseCase> pricingProvider;

  private final Provider<RemoveItemWithUndoUseCase> priceProvider;

  private final Provider<DeleteItemUseCase> handlerProvider;

  private final Provider<UndoLastActionUseCase> repoProvider;

  private final Provider<ObserveShoppingListByUrlUseCase> mapperProvider;

  private final Provider<ResetShoppingListUseCase> helperProvider;

  /**
   * Dimensions comes before Strings here and in newInstance, while ShoppingListDependencyFactory
   * takes them the other way round; each factory only has to match its own view model's
   * constructor.
   */
  private final Provider<Dimensions> syncProvider;

  private final Provider<Strings> configProvider;

  private final Provider<ShoppingListRouter> cacheProvider;

  private final Provider<DialogManager> dispatcherProvider;

  /**
   * Another view model taken as a dependency; its type is the one ShoppingListDependencyFactory
   * builds.
   */
  private final Provider<ShoppingListContentViewModel> viewModelProvider;

  private final Provider<TrackingManager> logProvider;

  /**
   * Stores the sixteen providers without calling any of them, so nothing in the view-model graph
   * is created until get.
   */
  public ShoppingListViewModelFactory(Provider<AmountEditor> storeProvider,
      Provider<ObserveItemsUseCase> stateProvider,
      Provider<FetchShoppingListUseCase> listProvider,
      Provider<ObserveShoppingListItemsUseCase> editorProvider,
      Provider<AddItemWithUndoUseCase> pricingProvider,
      Provider<RemoveItemWithUndoUseCase> priceProvider, Provider<DeleteItemUseCase> handlerProvider,
      Provider<UndoLastActionUseCase> repoProvider,
      Provider<ObserveShoppingListByUrlUseCase> mapperProvider,
      Provider<ResetShoppingListUseCase> helperProvider, Provider<Dimensions> syncProvider,
      Provider<Strings> configProvider, Provider<ShoppingListRouter> cacheProvider,
      Provider<DialogManager> dispatcherProvider,
      Provider<ShoppingListContentViewModel> viewModelProvider,
      Provider<TrackingManager> logProvider) {
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.listProvider = listProvider;
    this.editorProvider = editorProvider;
    this.pricingProvider = pricingProvider;
    this.priceProvider = priceProvider;
    this.handlerProvider = handlerProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.helperProvider = helperProvider;
    this.syncProvider = syncProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.viewModelProvider = viewModelProvider;
    this.logProvider = logProvider;
  }

  /**
   * Each call resolves all sixteen providers in field order, including the nested view model, and
   * builds a new ShoppingListContentViewModel2 from them.
   */
  @Override
  public ShoppingListContentViewModel2 get() {
    return newInstance(storeProvider.get(), stateProvider.get(), listProvider.get(), editorProvider.get(), pricingProvider.get(), priceProvider.get(), handlerProvider.get(), repoProvider.get(), mapperProvider.get(), helperProvider.get(), syncProvider.get(), configProvider.get(), cacheProvider.get(), dispatcherProvider.get(), viewModelProvider.get(), logProvider.get());
  }

  /**
   * Static twin of the constructor, taking the providers in the same order.
   */
  public static ShoppingListViewModelFactory create(Provider<AmountEditor> storeProvider,
      Provider<ObserveItemsUseCase> stateProvider,
      Provider<FetchShoppingListUseCase> listProvider,
      Provider<ObserveShoppingListItemsUseCase> editorProvider,
      Provider<AddItemWithUndoUseCase> pricingProvider,
      Provider<RemoveItemWithUndoUseCase> priceProvider, Provider<DeleteItemUseCase> handlerProvider,
      Provider<UndoLastActionUseCase> repoProvider,
      Provider<ObserveShoppingListByUrlUseCase> mapperProvider,
      Provider<ResetShoppingListUseCase> helperProvider, Provider<Dimensions> syncProvider,
      Provider<Strings> configProvider, Provider<ShoppingListRouter> cacheProvider,
      Provider<DialogManager> dispatcherProvider,
      Provider<ShoppingListContentViewModel> viewModelProvider,
      Provider<TrackingManager> logProvider) {
    return new ShoppingListViewModelFactory(storeProvider, stateProvider, listProvider, editorProvider, pricingProvider, priceProvider, handlerProvider, repoProvider, mapperProvider, helperProvider, syncProvider, configProvider, cacheProvider, dispatcherProvider, viewModelProvider, logProvider);
  }

  /**
   * Parameters follow the constructor order of ShoppingListContentViewModel2. Every parameter type
   * is distinct, so mixing up two arguments fails to compile. Adding a dependency means changing
   * the field list, both provider parameter lists, get and this method together.
   */
  public static ShoppingListContentViewModel2 newInstance(AmountEditor store,
      ObserveItemsUseCase state, FetchShoppingListUseCase list,
      ObserveShoppingListItemsUseCase editor, AddItemWithUndoUseCase pricing,
      RemoveItemWithUndoUseCase price, DeleteItemUseCase handler, UndoLastActionUseCase repo,
      ObserveShoppingListByUrlUseCase mapper, ResetShoppingListUseCase helper, Dimensions sync,
      Strings config, ShoppingListRouter cache, DialogManager dispatcher,
      ShoppingListContentViewModel viewModel, TrackingManager log) {
    return new ShoppingListContentViewModel2(store, state, list, editor, pricing, price, handler, repo, mapper, helper, sync, config, cache, dispatcher, viewModel, log);
  }
}
