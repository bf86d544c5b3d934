/*
 * Binds an ActionItem to the text view inherited from LabelBinding: the item's string resource
 * becomes the text, its icon resource the end drawable, and a click calls the item's performClick.
 * setItem stores the item in the inherited viewModel field, sets dirty bit 1 and requests a
 * rebind. executeBindings applies both values and attaches the click listener on its first pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ui.listeners.ViewClickListener;
import app.popup.ActionItem;
import app.databinding.BR;
import ui.widgets.RadioGroupKt;

public class TextActionBinding extends LabelBinding implements ViewClickListener.ItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final View.OnClickListener mCallback;
	/**
	 * Bit 1 marks a new item and bit 2 a full invalidation; the constructor's invalidateAll
	 * replaces the -1 initializer with 2.
	 */
	private long mDirtyFlags = -1L;

	public TextActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
		     ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled = false;
		if (BR.viewModel == variableId) {
			setItem((ActionItem) value);
			handled = true;
		}
		return handled;
	}

	public void setItem(@Nullable ActionItem viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		ActionItem viewModel2 = viewModel;
		// A click before any item is set is ignored.
		if (viewModel2 != null) {
			viewModel2.performClick();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// With no item, icon stays null and text stays 0, and the view receives those values.
		Integer icon = null;
		ActionItem viewModel2 = viewModel;
		int text = 0;
		long itemDirty = dirtyFlags & 3L;
		if (itemDirty != 0L) {
			if (viewModel2 != null) {
				icon = viewModel2.getIconRes();
				text = viewModel2.getValue();
			}
		}
		// Bit 2 comes only from invalidateAll, so the listener is set once.
		if ((dirtyFlags & 2L) != 0L) {
			textView.setOnClickListener(mCallback);
		}
		if (itemDirty != 0L) {
			// A resource id of 0 means no text; any other id is resolved to a string through the
			// view's context.
			textView.setText(text != 0 ? textView.getContext().getText(text) : null);
			RadioGroupKt.setEndDrawable(textView, icon);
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

	private TextActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
	                          @NonNull Object[] bindings) {
		super(bindingComponent, root, 0,
		      (TextView) bindings[0]);
		textView.setTag(null);
		setRootTag(root);
		// The id 1 is the sourceId passed back to onItemClick, which this class ignores.
		mCallback = new ViewClickListener(this, 1);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object value, int fieldId) {
		return false;
	}
}
