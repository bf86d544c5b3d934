/*
 * Builds ReceiptDetailsViewModel objects from a receipt-loading use case, a dialog manager, a
 * ReceiptViewModel and a network manager. Every get() resolves the four Providers and calls
 * newInstance, which constructs a new view model; create is a static equivalent of the
 * constructor.
 */
package injection.receipts;

import app.di2.DialogManager;

import com.ixtafen.core.services.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import providers.ReceiptViewModel;

import receipts.domain.GetReceiptUseCase;

public final class ReceiptPresenterFactory implements Factory<ReceiptDetailsViewModel> {
  private final Provider<GetReceiptUseCase> receiptProvider;

  /**
   * Despite its name, supplies the DialogManager passed as the view model's second argument.
   */
  private final Provider<DialogManager> currencyProvider;

  /**
   * Supplies a ReceiptViewModel instance that becomes the third argument of the receipt details
   * view model.
   */
  private final Provider<ReceiptViewModel> formatterProvider;

  private final Provider<NetworkManager> networkProvider;

  public ReceiptPresenterFactory(Provider<GetReceiptUseCase> receiptProvider,
      Provider<DialogManager> currencyProvider,
      Provider<ReceiptViewModel> formatterProvider,
      Provider<NetworkManager> networkProvider) {
    this.receiptProvider = receiptProvider;
    this.currencyProvider = currencyProvider;
    this.formatterProvider = formatterProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ReceiptDetailsViewModel get() {
    return newInstance(receiptProvider.get(), currencyProvider.get(), formatterProvider.get(), networkProvider.get());
  }

  public static ReceiptPresenterFactory create(Provider<GetReceiptUseCase> receiptProvider,
      Provider<DialogManager> currencyProvider,
      Provider<ReceiptViewModel> formatterProvider,
      Provider<NetworkManager> networkProvider) {
    return new ReceiptPresenterFactory(receiptProvider, currencyProvider, formatterProvider, networkProvider);
  }

  public static ReceiptDetailsViewModel newInstance(GetReceiptUseCase receiptProvider,
      DialogManager currencyProvider, ReceiptViewModel formatterProvider,
      NetworkManager networkProvider) {
    // Arguments follow the constructor's order; the four types differ, so a swap fails to compile
    // unless one is assignable to another.
    return new ReceiptDetailsViewModel(receiptProvider, currencyProvider, formatterProvider, networkProvider);
  }
}
