/*
 * Abstract binding base that keeps the two MoneyTextViews a subclass passes in, total first and
 * paid second, plus an AmountSamples field that the subclass sets and reads during binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;
import app.money.di.AmountSamples;

public abstract class TotalsBinding extends ViewDataBinding {

	public final MoneyTextView mTotalAmount;

	public final MoneyTextView mPaidAmount;
	
    protected AmountSamples mViewModel;

    protected TotalsBinding(Object bindingComponent, View root, int localFieldCount
        , MoneyTextView totalAmount, MoneyTextView paidAmount) {
        super(bindingComponent, root, localFieldCount);
        this.mTotalAmount = totalAmount;
        this.mPaidAmount = paidAmount;
    }
    
}
