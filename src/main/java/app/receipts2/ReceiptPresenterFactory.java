/*
 * Builds a ReceiptListViewModel from five dependencies: a GetReceiptsUseCase, a ReceiptViewModel,
 * a NetworkManager, a DialogManager and Strings. create stores one Provider for each dependency.
 * get resolves all five and passes them to newInstance, which calls the view model constructor in
 * that fixed order. No result is cached, so each get call produces a separate view model.
 */
package app.receipts2;

import com.ixtafen.core.services.NetworkManager;

import app.di2.DialogManager;

import receipts.domain.GetReceiptsUseCase;

import factory.Factory;

import javax.inject.Provider;

import providers.ReceiptViewModel;

import app.ui.text.Strings;

public final class ReceiptPresenterFactory implements Factory<ReceiptListViewModel> {
  private final Provider<GetReceiptsUseCase> repositoryProvider;

  private final Provider<ReceiptViewModel> mapperProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * settingsProvider supplies the DialogManager and storageProvider supplies the Strings. The
   * declared type, not the field name, decides which constructor argument each one fills.
   */
  private final Provider<DialogManager> settingsProvider;

  private final Provider<Strings> storageProvider;

  public ReceiptPresenterFactory(Provider<GetReceiptsUseCase> repositoryProvider,
      Provider<ReceiptViewModel> mapperProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DialogManager> settingsProvider, Provider<Strings> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  public static ReceiptPresenterFactory create(Provider<GetReceiptsUseCase> repositoryProvider,
      Provider<ReceiptViewModel> mapperProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DialogManager> settingsProvider, Provider<Strings> storageProvider) {
    return new ReceiptPresenterFactory(repositoryProvider, mapperProvider, networkManagerProvider, settingsProvider, storageProvider);
  }

  public static ReceiptListViewModel newInstance(GetReceiptsUseCase repository, ReceiptViewModel mapper,
      NetworkManager networkManager, DialogManager settings, Strings storage) {
    return new ReceiptListViewModel(repository, mapper, networkManager, settings, storage);
  }

  @Override
  public ReceiptListViewModel get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), networkManagerProvider.get(), settingsProvider.get(), storageProvider.get());
  }
}
