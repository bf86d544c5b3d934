/*
 * Pushes a BonusMonthItem onto a card whose amount, icon, title and content-layout views live in
 * the base class. setViewModel and invalidateAll each set a bit in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock. If either bit was set,
 * it reads the item once and writes the amount, icon and title views. Changes inside the item are
 * not observed, so only setting a new item refreshes the card.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bonus2.BonusMonthItem;
import app.databinding.BR;
import app.bonus.ui.BonusBindingAdaptersKt;
import resources.ViewIds;
import com.ixtafen.core.ui.MoneyTextView;

public class AmountCardBinding extends app.binding2.AmountCardBaseBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// contentLayout is looked up by id into slot 4 of the bindings array, the slot the private
		// constructor hands to the base as the ConstraintLayout.
		sViewsWithIds.put(ViewIds.contentLayout, 4);
	}

	private final ConstraintLayout rootLayout;
	/**
	 * Bit 1 marks a new item and bit 2 a full invalidate; the constructor's invalidateAll replaces
	 * this starting value with 2.
	 */
	private long dirtyFlags = -1L;

	public AmountCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean consumed = false;
		if (BR.viewModel == variableId) {
			consumed = true;
			setViewModel((BonusMonthItem) variable);
		}
		return consumed;
	}

	public void setViewModel(BonusMonthItem viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BonusMonthItem viewModel = this.viewModel;

		// Both bits lead to the same full refresh; with a null item the views receive null texts
		// and 0.0 values, which clears them.
		long dirtyFlagsTrigger = dirtyFlags & 3L;
		String title = null;
		java.lang.String currency = null;
		float amount = 0.0f;
		float targetAmount = 0.0f;
		if (dirtyFlagsTrigger != 0L) {
			viewModel = this.viewModel;
			if (viewModel != null) {
				currency = viewModel.getCurrencyText();
				targetAmount = viewModel.getFraction();
				title = viewModel.getMonthTitle();
				// amount takes getRate and targetAmount takes getFraction; the latter reaches the
				// icon through setFraction.
				amount = viewModel.getRate();
			}
		}
		if (dirtyFlagsTrigger != 0L) {
			this.amountView.setAmount(amount);
			this.amountView.setSymbol(currency);
			BonusBindingAdaptersKt.setFraction(iconView, targetAmount);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	private AmountCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (MoneyTextView) bindings[3], (ImageView) bindings[2], (ConstraintLayout) bindings[4], (TextView) bindings[1]);
		amountView.setTag(null);
		iconView.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		titleView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count passed to the base is 0, so no observed field exists to react to.
		return false;
	}
}
