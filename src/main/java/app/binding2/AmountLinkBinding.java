/*
 * Binds a BalanceItem to a row with an amount, a subtitle label and a link button, and passes link
 * clicks on to the item. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits and copies the balance value, balance text, subtitle and button
 * text into the views. The button's listener is a ClickForwarder built with this binding as its
 * ClickHandler, attached once on the full-invalidate pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import items.BalanceItem;
import bonus.ui.ClickForwarder;
import app.databinding.BR;
import com.ixtafen.core.ui.LinkButton;
import com.ixtafen.core.ui.MoneyTextView;

public class AmountLinkBinding extends app.binding2.AmountLabelBinding implements ClickForwarder.ClickHandler{

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private final ConstraintLayout rootLayout;
	private final LinkButton linkButton;
	private final View.OnClickListener clickListener;
	/**
	 * Bit 1 marks a new item; bit 2 is the full invalidate, which also attaches the click
	 * listener.
	 */
	private long dirtyFlags = -1L;

	public AmountLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// With no id map, mapBindings fills four slots, read by the private constructor as root 0,
		// amount 1, label 2 and link button 3.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean consumed = false;
		if (BR.viewModel == variableId) {
			consumed = true;
			setViewModel((BalanceItem) variable);
		}
		return consumed;
	}

	public void setViewModel(BalanceItem viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int viewId, View view) {
		// The item is read at click time, so a click after setViewModel reaches the newest item;
		// with no item or no onActionClick callback nothing happens, and the view id is not looked
		// at.
		boolean viewModelNotNull = false;
		BalanceItem viewModel = this.viewModel;
		viewModelNotNull = (viewModel) != (null);
		if (viewModelNotNull) {
			kotlin.jvm.functions.Function0<kotlin.Unit> onActionClick = viewModel.getOnActionClick();
			if (onActionClick != null) {
				onActionClick.invoke();
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		BalanceItem viewModel = this.viewModel;
		java.lang.String viewModelGetBalanceText = null;
		java.lang.String viewModelGetSubtitle = null;
		java.lang.String viewModelGetButtonText = null;
		float viewModelGetBalanceValue = 0.0f;

		long dirtyFlagsTrigger = dirtyFlags & 3L;
		if (dirtyFlagsTrigger != 0L) {
			boolean dirtyFlagsTrigger_3 = (dirtyFlags & 3L) != 0L;
			if (dirtyFlagsTrigger_3) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetBalanceText = viewModel.getBalanceText();
					viewModelGetSubtitle = viewModel.getSubtitle();
					viewModelGetBalanceValue = viewModel.getBalanceValue();
					viewModelGetButtonText = viewModel.getButtonText();
				}
			}
		}
		if (dirtyFlagsTrigger != 0L) {
			this.amountView.setAmount(viewModelGetBalanceValue);
			this.amountView.setSymbol(viewModelGetBalanceText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelGetSubtitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkButton, viewModelGetButtonText);
		}
		// The listener does not depend on the item, so it is set only when bit 2 is present, that
		// is after invalidateAll and not after setViewModel.
		long dirtyFlagsTrigger_2 = dirtyFlags & 2L;
		if (dirtyFlagsTrigger_2 != 0L) {
			this.linkButton.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	private AmountLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (MoneyTextView) bindings[1], (TextView) bindings[2]);
		amountView.setTag(null);
		labelView.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		linkButton = (LinkButton) bindings[3];
		linkButton.setTag(null);
		setRootTag(view);

		// Id 1 is the only forwarder id here, which is why handleClick needs no switch on it.
		clickListener = new ClickForwarder(this, 1);

		invalidateAll();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
