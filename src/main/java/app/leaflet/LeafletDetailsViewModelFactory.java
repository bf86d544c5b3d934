/*
 * Builds LeafletDetailsPresenter instances under Dagger's Factory contract. get() resolves a
 * DialogManager, a CatalogNavViewModel and a NetworkManager from the providers stored by the
 * constructor. It then passes them, in that order, through newInstance to the presenter
 * constructor. Nothing is cached, so each get() returns a new presenter.
 */
package app.leaflet;

import com.ixtafen.core.services.NetworkManager;

import app.di2.DialogManager;
import app.nav.transitions.CatalogNavViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeafletDetailsViewModelFactory implements Factory<LeafletDetailsPresenter> {
  private final Provider<DialogManager> repositoryProvider;

  private final Provider<CatalogNavViewModel> preferencesProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public LeafletDetailsViewModelFactory(Provider<DialogManager> repositoryProvider,
      Provider<CatalogNavViewModel> preferencesProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static LeafletDetailsViewModelFactory create(Provider<DialogManager> repositoryProvider,
      Provider<CatalogNavViewModel> preferencesProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new LeafletDetailsViewModelFactory(repositoryProvider, preferencesProvider, networkManagerProvider);
  }

  /**
   * Static, so code that holds ready instances can build a presenter without going through
   * providers.
   */
  public static LeafletDetailsPresenter newInstance(DialogManager repository,
      CatalogNavViewModel preferences, NetworkManager networkManager) {
    return new LeafletDetailsPresenter(repository, preferences, networkManager);
  }

  @Override
  public LeafletDetailsPresenter get() {
    // Each provider is read once per call. If any of them throws, no presenter is built.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), networkManagerProvider.get());
  }
}
