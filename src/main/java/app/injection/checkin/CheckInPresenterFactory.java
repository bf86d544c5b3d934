package app.injection.checkin;

import app.checkin2.CheckInStateStore;

import app.injection.DalneVioNavigator;

import dagger.internal.Factory;

/**
 * Builds a new DalneVioScreen on each get(). Both dependencies are pulled from their providers
 * at call time, so any scoping lives in those providers.
 */
public final class CheckInPresenterFactory implements Factory<DalneVioScreen> {

  private final hs.a_2<CheckInStateStore> serviceProvider;

  private final hs.a_2<DalneVioNavigator> repositoryProvider;

  public CheckInPresenterFactory(
      final hs.a_2<CheckInStateStore> serviceProvider,
      final hs.a_2<DalneVioNavigator> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DalneVioScreen get() {
    return newInstance(
        serviceProvider.get(),
        repositoryProvider.get());
  }

  public static CheckInPresenterFactory create(
      final hs.a_2<CheckInStateStore> serviceProvider,
      final hs.a_2<DalneVioNavigator> repositoryProvider) {
    return new CheckInPresenterFactory(serviceProvider, repositoryProvider);
  }

  /**
   * Argument order must match the DalneVioScreen constructor: the state store first, then the
   * navigator.
   */
  public static DalneVioScreen newInstance(
      final CheckInStateStore service,
      final DalneVioNavigator repository) {
    return new DalneVioScreen(service, repository);
  }
}
