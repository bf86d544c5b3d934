package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import ui.widgets2.Illustration;

public class ItemActionBindingImpl extends ItemActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ImageView image;

    // variables
    private long dirtyFlags = -1;

    public ItemActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 sizes the bindings array. The single image sits at index 0 and is the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The illustration is set through BR.illustration. Other ids return false.
        if (BR.illustration == variableId) {
            setViewModel((Illustration.Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Illustration.Drawable illustration) {
        // Bit 0x1 marks the illustration as changed. The rebind then calls executeBindings.
        viewModel = illustration; synchronized (this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(BR.illustration); super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Clearing the flags under the lock keeps changes flagged during the bind for the next
        // pass.
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
        // models
        Illustration.Drawable illustration = viewModel;
        // fields
        int resId = 0;
        // 0x1 means the illustration changed and 0x2 means invalidateAll. A null illustration sets
        // resource 0 on the image.
        long mask = flags & 0x3L;
        if (mask != 0 && illustration != null) {
            resId = illustration.getResId();
        }
        // changes
        if (mask != 0) {
            ViewBindingsKt.setImageResourceId(image, resId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation replaces any pending bit, because it redoes the same image
            // update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bind
        image = (ImageView) bindings[0];
        image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
