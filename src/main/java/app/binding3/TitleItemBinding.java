package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import app.binding.adapters.TextBindingAdapters;
import app.title.TitleViewModel;
import app.databinding.BR;
/**
 * Binds a TitleViewModel's title without a click handler. A bitmask of 3 covers both the change
 * bit and the initial bit.
 */
public class TitleItemBinding extends TitleBinding {

	private static final ViewDataBinding.i_2 sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public TitleItemBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
		// The 2 is the number of views gathered from the layout: the root and the title.
		this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 2, sIncludes,
		                                                sViewsWithIds));
	}

	@Override
	public boolean M0(int variableId, Object value) {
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
		d0(BR.viewModel);
		super.G0();
	}

	@Override
	protected void l0() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		TitleViewModel viewModel = mViewModel;
		String title = null;
		long viewModelDirty = dirtyFlags & 3L;
		if (viewModelDirty != 0L) {
			if (viewModel != null) {
				title = viewModel.getTitle();
			}
		}
		if (viewModelDirty != 0L) {
			// A null view model passes a null title to the adapter.
			TextBindingAdapters.setText(mTitleView, title);
		}
	}

	@Override
	public boolean v0() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void x0() {
		synchronized (this) {
			// No listener is set here, so bit 2 only forces the first pass of l0 to bind.
			mDirtyFlags = 2L;
		}
		G0();
	}

	private TitleItemBinding(@NonNull e_2 bindingComponent, @NonNull View root,
	                         @NonNull Object[] bindings) {
		super(bindingComponent, root, 0,
		      (TextView) bindings[1]);
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag(null);
		mTitleView.setTag(null);
		K0(root);
		x0();
	}

	@Override
	protected boolean C0(int index, Object value, int fieldId) {
		return false;
	}
}
