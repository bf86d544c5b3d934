/*
 * Gives the empty grid cell a binding with no variables and no expressions. The constructor clears
 * the cell's tag and sets its root tag. invalidateAll and executeBindings only set and clear a
 * single dirty bit.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activated_coupon_placeholder_item (tag layout/activated_coupon_placeholder_item_0): view 0
 * the empty cell, which has no variable.
 */
public class PlaceholderItemBindingImpl extends PlaceholderItemBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public PlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one view, the cell itself, found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending, so the first pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so the pass only resets the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
