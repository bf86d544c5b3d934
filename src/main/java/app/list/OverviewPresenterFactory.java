/*
 * Builds ShoppingListsViewModel instances for the dependency graph from eight providers. The
 * constructor and create only store the providers. get resolves all eight at call time and hands
 * the results to newInstance, which passes them to the view model constructor in a fixed order.
 * Each get call therefore constructs a new view model. Whether its dependencies are shared depends
 * on the providers supplied. Each slot's meaning comes from its declared type, not from the field
 * or parameter name.
 */
package app.list;

import javax.inject.Provider;

import app.di2.DialogManager;
import app.menu.model.TrackingManager;
import app.providers.CreateShoppingListUseCase;
import app.providers.FetchShoppingListUseCase;
import app.providers.ObserveShoppingListsUseCase;
import app.providers.SaveShoppingListUseCase;
import app.ui.text.Strings;
import shoppinglist.ShoppingListRouter;

public final class OverviewPresenterFactory implements dagger.internal.Factory<ShoppingListsViewModel> {
  private final Provider<ObserveShoppingListsUseCase> shoppingListsStore;

  private final Provider<CreateShoppingListUseCase> overviewInteractor;

  private final Provider<FetchShoppingListUseCase> itemsRepository;

  private final Provider<SaveShoppingListUseCase> analyticsTracker;

  private final Provider<ShoppingListRouter> navigator;

  private final Provider<DialogManager> settingsStore;

  private final Provider<Strings> imageLoader;

  private final Provider<TrackingManager> resourceProvider;

  /**
   * Keeps the providers unresolved. No dependency is fetched until get runs, so building the
   * factory requires nothing to be constructible yet.
   */
  public OverviewPresenterFactory(Provider<ObserveShoppingListsUseCase> shoppingListsStore,
      Provider<CreateShoppingListUseCase> overviewInteractor,
      Provider<FetchShoppingListUseCase> itemsRepository,
      Provider<SaveShoppingListUseCase> analyticsTracker,
      Provider<ShoppingListRouter> navigator, Provider<DialogManager> settingsStore,
      Provider<Strings> imageLoader, Provider<TrackingManager> resourceProvider) {
    this.shoppingListsStore = shoppingListsStore;
    this.overviewInteractor = overviewInteractor;
    this.itemsRepository = itemsRepository;
    this.analyticsTracker = analyticsTracker;
    this.navigator = navigator;
    this.settingsStore = settingsStore;
    this.imageLoader = imageLoader;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static counterpart of the constructor. It lets callers build the factory without naming the
   * class's constructor.
   */
  public static OverviewPresenterFactory create(
      Provider<ObserveShoppingListsUseCase> shoppingListsStore,
      Provider<CreateShoppingListUseCase> overviewInteractor,
      Provider<FetchShoppingListUseCase> itemsRepository,
      Provider<SaveShoppingListUseCase> analyticsTracker,
      Provider<ShoppingListRouter> navigator, Provider<DialogManager> settingsStore,
      Provider<Strings> imageLoader, Provider<TrackingManager> resourceProvider) {
    return new OverviewPresenterFactory(shoppingListsStore, overviewInteractor, itemsRepository, analyticsTracker, navigator, settingsStore, imageLoader, resourceProvider);
  }

  /**
   * Passes its arguments straight through in the constructor's declared order. All eight parameter
   * types differ, so a misordered argument fails to compile instead of being wired to the wrong
   * slot.
   */
  public static ShoppingListsViewModel newInstance(ObserveShoppingListsUseCase shoppingListsStore,
      CreateShoppingListUseCase overviewInteractor, FetchShoppingListUseCase itemsRepository,
      SaveShoppingListUseCase analyticsTracker, ShoppingListRouter navigator,
      DialogManager settingsStore, Strings imageLoader, TrackingManager resourceProvider) {
    return new ShoppingListsViewModel(shoppingListsStore, overviewInteractor, itemsRepository, analyticsTracker, navigator, settingsStore, imageLoader, resourceProvider);
  }

  @Override
  public ShoppingListsViewModel get() {
    // Calls get on every provider each time, evaluating left to right. If one provider throws, the
    // exception propagates and no view model is created.
    return newInstance(shoppingListsStore.get(), overviewInteractor.get(), itemsRepository.get(), analyticsTracker.get(), navigator.get(), settingsStore.get(), imageLoader.get(), resourceProvider.get());
  }
}
