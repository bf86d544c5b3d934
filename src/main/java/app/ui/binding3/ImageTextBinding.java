/*
 * Shows a LabeledItem as an icon and a label inside a linear layout. The item is stored without
 * being registered for observation, so later property changes on it are not picked up. A rebind
 * happens only when setViewModel is called again or invalidateAll runs, and executeBindings then
 * pushes the image resource and the text whenever either bit is pending.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.items.LabeledItem;
import app.databinding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextBinding extends AbstractImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public ImageTextBinding(DataBindingComponent bindingComponent, View view) {
        // Three views are mapped: the root layout at index 0, the text view at index 1 and the
        // image view at index 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((LabeledItem) obj);
        return true;
    }

    public void setViewModel(LabeledItem labeledItem) {
        this.viewModel = labeledItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int resId;
        String label;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 is bit 1 (a new item) or bit 2 (a full rebind). With a null item, the label is
        // null and the resource id is 0, and these are still passed to the views.
        if ((flags & 3) != 0) {
            LabeledItem labeledItem = this.viewModel;
            if (labeledItem != null) {
                label = labeledItem.getLabel();
                resId = labeledItem.getResId();
            } else {
                label = null;
                resId = 0;
            }
        } else {
            resId = 0;
            label = null;
        }
        // The same mask guards both setters, so the image and the text are always updated
        // together.
        if ((flags & 3) != 0) {
            ViewBindingsKt.setImageResourceId(this.imageView, resId);
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // A local field count of 0 matches the absence of updateRegistration; onFieldChange below
        // therefore always returns false.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[1]);
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
