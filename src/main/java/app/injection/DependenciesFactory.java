/*
 * Produces DalneVioNavigator objects: on each get() it resolves a CardRepository and a
 * CheckInStateStore from their Providers and passes them, in that order, to the constructor.
 */
package app.injection;

import pos.checkin.logging.CardRepository;
import app.checkin2.CheckInStateStore;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a DalneVioNavigator, despite the Dependencies name, from a card
 * repository and a check-in state store.
 */
public final class DependenciesFactory implements Factory<DalneVioNavigator> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<CheckInStateStore> checkInStateStoreProvider;

  /**
   * Both providers are stored without checks; a null one fails only later, when get() calls it.
   */
  public DependenciesFactory(Provider<CardRepository> cardRepositoryProvider,
      Provider<CheckInStateStore> checkInStateStoreProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.checkInStateStoreProvider = checkInStateStoreProvider;
  }

  public static DependenciesFactory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<CheckInStateStore> checkInStateStoreProvider) {
    return new DependenciesFactory(cardRepositoryProvider, checkInStateStoreProvider);
  }

  /**
   * Builds the navigator directly from resolved arguments; get() delegates here, so both creation
   * paths stay identical.
   */
  public static DalneVioNavigator provideDependencies(CardRepository cardRepository,
      CheckInStateStore checkInStateStore) {
    return new DalneVioNavigator(cardRepository, checkInStateStore);
  }

  @Override
  public DalneVioNavigator get() {
    // No instance is kept between calls; each get() resolves both providers again and constructs a
    // new navigator.
    return provideDependencies(cardRepositoryProvider.get(), checkInStateStoreProvider.get());
  }
}
