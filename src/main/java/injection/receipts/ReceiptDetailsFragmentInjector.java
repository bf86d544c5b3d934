/*
 * Stores a Provider of ReceiptDetailsViewModel in a ReceiptDetailsFragment's viewModelProvider
 * field; the fragment obtains view models from it by calling get().
 */
package injection.receipts;

import com.ixtafen.receipts.detail.ReceiptDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsFragmentInjector implements MembersInjector<ReceiptDetailsFragment> {
  public static void injectPresenter(ReceiptDetailsFragment instance,
      Provider<ReceiptDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
