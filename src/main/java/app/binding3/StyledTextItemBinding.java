/*
 * Binds a ButtonItem to a single text view: padding, text, text appearance, text colour and a
 * tinted start drawable all come from the item, and a click calls the item's performClick. setItem
 * stores the item, sets dirty bit 1 and requests a rebind. executeBindings later applies every
 * item value in one pass and, on its first pass only, attaches the click listener.
 */
package app.binding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.clicks.ClickHandlers;
import app.image.ViewBindingsKt;
import app.popup.ButtonItem;
import app.databinding.BR;
public class StyledTextItemBinding extends StyledTextBinding implements ClickHandlers.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final View.OnClickListener mCallback;
	/**
	 * Bit 1 means a new item and bit 2 a full invalidation; the constructor's invalidateAll
	 * overwrites the -1 initializer with 2.
	 */
	private long mDirtyFlags = -1L;

	public StyledTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
		     ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled = false;
		// The item is accepted under the viewModel variable id; a value of another type makes the
		// cast throw ClassCastException.
		if (BR.viewModel == variableId) {
			setItem((ButtonItem) value);
			handled = true;
		}
		return handled;
	}

	public void setItem(@Nullable ButtonItem item) {
		this.mItem = item;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		ButtonItem item = mItem;
		// A click with no item set is dropped.
		if (item != null) {
			item.performClick();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ColorStateList tint = null;
		ButtonItem item = mItem;
		// These defaults are what the view receives when the item is null: zero padding, no text,
		// zero resource ids and a null tint.
		int horizontalPadding = 0;
		int verticalPadding = 0;
		int textColor = 0;
		int icon = 0;
		int textAppearance = 0;
		int title = 0;
		long itemDirty = dirtyFlags & 3L;
		if (itemDirty != 0L) {
			if (item != null) {
				tint = item.getDrawableTint();
				verticalPadding = item.getPaddingVertical();
				textColor = item.getTextColor();
				icon = item.getDrawableStart();
				textAppearance = item.getTextAppearance();
				title = item.getTitle();
				horizontalPadding = item.getPaddingHorizontal();
			}
		}
		// Only invalidateAll sets bit 2, so the listener is attached once and not on each setItem.
		if ((dirtyFlags & 2L) != 0L) {
			mTextView.setOnClickListener(mCallback);
		}
		if (itemDirty != 0L) {
			// One horizontal value pads both start and end, and one vertical value pads both top
			// and bottom; for example, paddingHorizontal 16 and paddingVertical 8 give 16 at start
			// and end and 8 at top and bottom.
			ViewBindingAdapter.setPaddingStart(mTextView, horizontalPadding);
			ViewBindingAdapter.setPaddingTop(mTextView, verticalPadding);
			ViewBindingAdapter.setPaddingEnd(mTextView, horizontalPadding);
			ViewBindingAdapter.setPaddingBottom(mTextView, verticalPadding);
			// A title resource id of 0 means no text, so the view is cleared instead of resource 0
			// being looked up.
			mTextView.setText(title != 0 ? mTextView.getResources().getText(title) : null);
			ViewBindingsKt.setTextAppearance(mTextView, textAppearance);
			ViewBindingsKt.setTextColorRes(mTextView, textColor);
			ViewBindingsKt.setDrawableStartWithTint(mTextView, icon, tint);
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

	private StyledTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
	                              @NonNull Object[] bindings) {
		super(bindingComponent, root, 0,
		      (TextView) bindings[0]);
		mTextView.setTag(null);
		setRootTag(root);
		mCallback = new ClickHandlers(this, 1);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object value, int fieldId) {
		return false;
	}
}
