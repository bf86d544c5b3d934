/*
 * Builds ShoppingListContentViewModel from nine dependencies. These are use cases for clearing
 * items, creating a list by name and leaving or deleting a list, plus a router, string and
 * dimension resources, a dialog manager, color resources and a tracking manager. get resolves each
 * provider and hands the values to newInstance, which calls the constructor positionally. The
 * resulting view-model type is itself one of the inputs ShoppingListViewModelFactory takes.
 */
package shoppinglist.content;

import app.di2.DialogManager;
import app.menu.model.TrackingManager;
import app.providers.ClearItemsUseCase;
import app.providers.CreateListByNameUseCase;
import app.providers.LeaveOrDeleteShoppingListUseCase;
import app.ui.text.Dimensions;
import app.ui.text.Strings;
import factories.services.ColorResources;

import dagger.internal.Factory;

import javax.inject.Provider;

import shoppinglist.ShoppingListRouter;

public final class ShoppingListDependencyFactory implements Factory<ShoppingListContentViewModel> {
  private final Provider<ClearItemsUseCase> sessionProvider;

  private final Provider<CreateListByNameUseCase> itemProvider;

  private final Provider<LeaveOrDeleteShoppingListUseCase> cartProvider;

  private final Provider<ShoppingListRouter> storageProvider;

  private final Provider<Strings> syncProvider;

  private final Provider<DialogManager> dispatcherProvider;

  private final Provider<Dimensions> networkProvider;

  private final Provider<ColorResources> analyticsProvider;

  private final Provider<TrackingManager> logProvider;

  /**
   * Only keeps the nine providers; none is called here, so the dependencies are not created until
   * get runs.
   */
  public ShoppingListDependencyFactory(Provider<ClearItemsUseCase> sessionProvider,
      Provider<CreateListByNameUseCase> itemProvider,
      Provider<LeaveOrDeleteShoppingListUseCase> cartProvider,
      Provider<ShoppingListRouter> storageProvider, Provider<Strings> syncProvider,
      Provider<DialogManager> dispatcherProvider, Provider<Dimensions> networkProvider,
      Provider<ColorResources> analyticsProvider, Provider<TrackingManager> logProvider) {
    this.sessionProvider = sessionProvider;
    this.itemProvider = itemProvider;
    this.cartProvider = cartProvider;
    this.storageProvider = storageProvider;
    this.syncProvider = syncProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  /**
   * Calls get on all nine providers on every call, in constructor order, and builds a new view
   * model from the results.
   */
  @Override
  public ShoppingListContentViewModel get() {
    return newInstance(sessionProvider.get(), itemProvider.get(), cartProvider.get(), storageProvider.get(), syncProvider.get(), dispatcherProvider.get(), networkProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter list, so callers can build the factory
   * without new.
   */
  public static ShoppingListDependencyFactory create(Provider<ClearItemsUseCase> sessionProvider,
      Provider<CreateListByNameUseCase> itemProvider,
      Provider<LeaveOrDeleteShoppingListUseCase> cartProvider,
      Provider<ShoppingListRouter> storageProvider, Provider<Strings> syncProvider,
      Provider<DialogManager> dispatcherProvider, Provider<Dimensions> networkProvider,
      Provider<ColorResources> analyticsProvider, Provider<TrackingManager> logProvider) {
    return new ShoppingListDependencyFactory(sessionProvider, itemProvider, cartProvider, storageProvider, syncProvider, dispatcherProvider, networkProvider, analyticsProvider, logProvider);
  }

  /**
   * Argument order must match the ShoppingListContentViewModel constructor; since all nine types
   * differ, a misordered call fails to compile rather than wiring the wrong value.
   */
  public static ShoppingListContentViewModel newInstance(ClearItemsUseCase session,
      CreateListByNameUseCase item, LeaveOrDeleteShoppingListUseCase cart,
      ShoppingListRouter storage, Strings sync, DialogManager dispatcher, Dimensions network,
      ColorResources analytics, TrackingManager log) {
    return new ShoppingListContentViewModel(session, item, cart, storage, sync, dispatcher, network, analytics, log);
  }
}
