/*
 * Abstract binding base that holds the amount and label views of a balance row and the BalanceItem
 * a subclass binds to them, and inflates that row's layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.BalanceItem;
import com.ixtafen.core.ui.MoneyTextView;
import resources.BonusViewIds;

public abstract class AmountLabelBinding extends ViewDataBinding  {

	public final MoneyTextView amountView;
	public final TextView labelView;

	protected BalanceItem viewModel;

	protected AmountLabelBinding(Object bindingComponent, View root, int localFieldCount, MoneyTextView amountView, TextView labelView) {
		super(bindingComponent, root, localFieldCount);
		this.amountView = amountView;
		this.labelView = labelView;
	}

	/**
	 * Uses the app-wide default binding component from DataBindingUtil.
	 */
	public static AmountLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AmountLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast succeeds only if the layout under BonusViewIds.balanceItem yields a binding of
		// this type; otherwise a ClassCastException is thrown.
		return (AmountLabelBinding) ViewDataBinding.inflateInternal(inflater, BonusViewIds.balanceItem, root, attachToRoot, bindingComponent);
	}
}
