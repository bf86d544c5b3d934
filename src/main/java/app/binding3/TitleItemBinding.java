/*
 * Shows a TitleViewModel's title in a text view inside a ConstraintLayout, with no click handling.
 * setViewModel stores the model, sets dirty bit 1 and requests a rebind. executeBindings then
 * copies the title into the text view, or null when there is no model. The dirty flags are read
 * and written only while synchronized on the binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.title.TitleViewModel;
import app.databinding.BR;
public class TitleItemBinding extends TitleBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final ConstraintLayout mRoot;
	/**
	 * Bit 1 marks a new model and bit 2 a full invalidation; the constructor's invalidateAll
	 * replaces the -1 initializer with 2.
	 */
	private long mDirtyFlags = -1L;

	public TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
		                                                sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled = false;
		if (BR.viewModel == variableId) {
			setViewModel((TitleViewModel) value);
			handled = true;
		}
		return handled;
	}

	public void setViewModel(@Nullable TitleViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing the flags in one locked step keeps any bits set during this
			// pass for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		TitleViewModel viewModel = mViewModel;
		String title = null;
		// Mask 3 takes both bits, so the title is refreshed both on a new model and on
		// invalidateAll.
		long viewModelDirty = dirtyFlags & 3L;
		if (viewModelDirty != 0L) {
			if (viewModel != null) {
				title = viewModel.getTitle();
			}
		}
		if (viewModelDirty != 0L) {
			TextViewBindingAdapter.setText(mTitleView, title);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
	                         @NonNull Object[] bindings) {
		super(bindingComponent, root, 0,
		      (TextView) bindings[1]);
		// bindings[0] is the root layout and bindings[1] the title view, from the two slots
		// requested in mapBindings.
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag(null);
		mTitleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object value, int fieldId) {
		return false;
	}
}
