/*
 * Binds an IdDiffItem to a FrameLayout root holding one TextView and writes the item's id into
 * that text view. Setting the model or calling invalidateAll marks dirtyFlags and requests a
 * rebind. executeBindings consumes the flags and, when either bit is set, calls setText with the
 * id.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import ui.items.IdDiffItem;

public class SimpleCounterBindingImpl extends BaseGeneratedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout frame;

    private final TextView counterText;

    // variables
    private long dirtyFlags = -1;

    public SimpleCounterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are expected: index 0 is the frame root and index 1 the counter text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IdDiffItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * BaseGeneratedBinding declares no such setter, so callers need this concrete type or must go
     * through setVariable with BR.viewModel.
     */
    public void setViewModel(IdDiffItem diffItem) {
        viewModel = diffItem; synchronized (this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(BR.viewModel); super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared atomically, so a bit set during binding survives to the
        // next pass.
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
        // models
        IdDiffItem item = viewModel;
        // fields
        int key = 0;
        // Mask 0x3 accepts the model bit or the invalidateAll bit; a null item leaves key at 0.
        long mask = flags & 0x3L;
        if (mask != 0 && item != null) {
            key = item.getId();
        }
        // changes
        if (mask != 0) {
            counterText.setText(key);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private SimpleCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bind
        frame = (FrameLayout) bindings[0];
        frame.setTag(null);
        counterText = (TextView) bindings[1];
        counterText.setTag(null);

        setRootTag(root);
        // Sets 0x2 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind.
        return false;
    }
}
