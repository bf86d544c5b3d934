/*
 * Binds a TitleViewModel to a layout of two views: a ConstraintLayout root that takes clicks and a
 * title text view. setViewModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later copies the model's title into the text view and, on its first pass,
 * attaches the click callback, which forwards to the model's onItemClick. mDirtyFlags is the state
 * these methods share, and it is read and written only while synchronized on the binding.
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
import app.clicks.ClickHandlers;
import app.title.TitleViewModel;
import app.databinding.BR;
public class ClickableTitleItemBinding extends ClickableTitleBinding implements ClickHandlers.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final View.OnClickListener mCallback;
	private final ConstraintLayout mRoot;
	/**
	 * Bit 1 means the view model was replaced and bit 2 means a full invalidation; the
	 * constructor's invalidateAll overwrites the -1 initializer with 2.
	 */
	private long mDirtyFlags = -1L;

	public ClickableTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
	public final void onItemClick(int sourceId, View callbackArg_0) {
		TitleViewModel viewModel = mViewModel;
		// A click that arrives before a model is set, or after it is set to null, is dropped.
		if (viewModel != null) {
			viewModel.onItemClick();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing the flags in one locked step means a setViewModel that runs
			// during this pass sets a fresh bit for the next pass, so it is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		TitleViewModel viewModel = mViewModel;
		String title = null;
		// Mask 3 takes both bits, so the title is re-read after setViewModel (bit 1) and after
		// invalidateAll (bit 2); a null model leaves title null, which clears the text.
		long viewModelDirty = dirtyFlags & 3L;
		if (viewModelDirty != 0L) {
			if (viewModel != null) {
				title = viewModel.getTitle();
			}
		}
		// Only invalidateAll sets bit 2, so the listener is attached on the first binding and not
		// again on each model change.
		if ((dirtyFlags & 2L) != 0L) {
			mRoot.setOnClickListener(mCallback);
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

	private ClickableTitleItemBinding(@NonNull DataBindingComponent bindingComponent,
	                                  @NonNull View root,
	                                  @NonNull Object[] bindings) {
		super(bindingComponent, root, 0,
		      (TextView) bindings[1]);
		mRoot = (ConstraintLayout) bindings[0];
		// The root keeps this string as its tag, while the title view's tag is cleared.
		mRoot.setTag("aqa_itemRoot");
		mTitleView.setTag(null);
		setRootTag(root);
		mCallback = new ClickHandlers(this, 1);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object value, int fieldId) {
		return false;
	}
}
