/*
 * Binding for a layout with no bound variables. The FrameLayout root is stored as container, and
 * executeBindings has nothing to copy, so it only clears the dirty flags. invalidateAll sets flag
 * 1 and requests a rebind, and hasPendingBindings stays true until that pass runs.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any variable id and does not store the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough to mark pending work, because executeBindings only
            // clears the flags.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root FrameLayout, the only view that mapBindings finds here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
