package app.list;

import app.di2.DialogManager;
import app.menu.model.TrackingManager;
import app.providers.CreateShoppingListUseCase;
import app.providers.FetchShoppingListUseCase;
import app.providers.ObserveShoppingListsUseCase;
import app.providers.SaveShoppingListUseCase;
import app.ui.text.Strings;
import shoppinglist.ShoppingListRouter;

/**
 * Builds a ShoppingListsViewModel from eight providers, resolving each one only when get() runs.
 */
public final class OverviewPresenterFactory implements ur.d_2<ShoppingListsViewModel> {
  private final hs.a_2<ObserveShoppingListsUseCase> shoppingListsStore;

  private final hs.a_2<CreateShoppingListUseCase> overviewInteractor;

  private final hs.a_2<FetchShoppingListUseCase> itemsRepository;

  private final hs.a_2<SaveShoppingListUseCase> analyticsTracker;

  private final hs.a_2<ShoppingListRouter> navigator;

  private final hs.a_2<DialogManager> settingsStore;

  private final hs.a_2<Strings> imageLoader;

  private final hs.a_2<TrackingManager> resourceProvider;

  /**
   * Field names do not match their types. Go by the types, which fix the argument order.
   */
  public OverviewPresenterFactory(hs.a_2<ObserveShoppingListsUseCase> shoppingListsStore,
      hs.a_2<CreateShoppingListUseCase> overviewInteractor,
      hs.a_2<FetchShoppingListUseCase> itemsRepository,
      hs.a_2<SaveShoppingListUseCase> analyticsTracker,
      hs.a_2<ShoppingListRouter> navigator, hs.a_2<DialogManager> settingsStore,
      hs.a_2<Strings> imageLoader, hs.a_2<TrackingManager> resourceProvider) {
    this.shoppingListsStore = shoppingListsStore;
    this.overviewInteractor = overviewInteractor;
    this.itemsRepository = itemsRepository;
    this.analyticsTracker = analyticsTracker;
    this.navigator = navigator;
    this.settingsStore = settingsStore;
    this.imageLoader = imageLoader;
    this.resourceProvider = resourceProvider;
  }

  public static OverviewPresenterFactory create(
      hs.a_2<ObserveShoppingListsUseCase> shoppingListsStore,
      hs.a_2<CreateShoppingListUseCase> overviewInteractor,
      hs.a_2<FetchShoppingListUseCase> itemsRepository,
      hs.a_2<SaveShoppingListUseCase> analyticsTracker,
      hs.a_2<ShoppingListRouter> navigator, hs.a_2<DialogManager> settingsStore,
      hs.a_2<Strings> imageLoader, hs.a_2<TrackingManager> resourceProvider) {
    return new OverviewPresenterFactory(shoppingListsStore, overviewInteractor, itemsRepository, analyticsTracker, navigator, settingsStore, imageLoader, resourceProvider);
  }

  /**
   * The argument order must match the ShoppingListsViewModel constructor exactly, because several
   * parameters are plain positional references.
   */
  public static ShoppingListsViewModel newInstance(ObserveShoppingListsUseCase shoppingListsStore,
      CreateShoppingListUseCase overviewInteractor, FetchShoppingListUseCase itemsRepository,
      SaveShoppingListUseCase analyticsTracker, ShoppingListRouter navigator,
      DialogManager settingsStore, Strings imageLoader, TrackingManager resourceProvider) {
    return new ShoppingListsViewModel(shoppingListsStore, overviewInteractor, itemsRepository, analyticsTracker, navigator, settingsStore, imageLoader, resourceProvider);
  }

  @Override
  public ShoppingListsViewModel get() {
    // Each call fetches every dependency again, so a new view model is returned each time.
    return newInstance(shoppingListsStore.get(), overviewInteractor.get(), itemsRepository.get(), analyticsTracker.get(), navigator.get(), settingsStore.get(), imageLoader.get(), resourceProvider.get());
  }
}
