/*
 * Same subcomponent shape for ReceiptListFragment: the nested Builder factory takes the fragment
 * and yields its injector.
 */
package app.receipt.navigation;

import com.ixtafen.receipts.list.ReceiptListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReceiptListSubcomponent extends AndroidInjector<ReceiptListFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ReceiptListFragment> {}
}
