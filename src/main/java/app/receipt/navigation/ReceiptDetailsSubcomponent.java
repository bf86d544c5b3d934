/*
 * Dagger subcomponent that injects a ReceiptDetailsFragment; its Builder is the
 * AndroidInjector.Factory that creates one from the fragment instance.
 */
package app.receipt.navigation;

import com.ixtafen.receipts.detail.ReceiptDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReceiptDetailsSubcomponent extends AndroidInjector<ReceiptDetailsFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ReceiptDetailsFragment> {}
}
