/*
 * Writes a Provider of ReceiptListViewModel into the fragment's presenterProvider field, so the
 * fragment decides when to resolve it.
 */
package app.receipts2;

import com.ixtafen.receipts.list.ReceiptListFragment;

import javax.inject.Provider;

import members.MembersInjector;

public final class ReceiptListMembersInjector implements MembersInjector<ReceiptListFragment> {
  public static void injectPresenterProvider(ReceiptListFragment instance,
      Provider<ReceiptListViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
