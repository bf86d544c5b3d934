/*
 * Shows a ToggleItem as a RadioButton. setViewModel sets flag 1 and invalidateAll sets flag 2;
 * executeBindings then copies the checked state, the enabled state and the label resource into the
 * button. The label is resolved through the button's Context, and resource id 0 means no text.
 * This class installs no change listener, so state flows only from the item to the view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.popup.ToggleItem;
import app.databinding.BR;
public class ToggleBindingImpl extends ToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bits: 1 for a new view model, 2 for a full rebind.
     */
    private long dirtyFlags;
    private final RadioButton radioButton;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean b;
        // Returns false for any other variable id, leaving it to the caller.
        if (BR.viewModel == variableId) {
            setViewModel((ToggleItem) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(ToggleItem toggleItem) {
        this.viewModel = toggleItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean checked;
        boolean enabled;
        int value;
        synchronized (this) {
            // Copied and cleared together under the lock, so a concurrent change schedules its own
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToggleItem toggleItem = this.viewModel;
        long dirtyFlagSet = dirtyFlags & 3L;
        // A null item shows an unchecked, disabled button with no label.
        if (dirtyFlagSet != 0L && toggleItem != null) {
            checked = toggleItem.getChecked();
            value = toggleItem.getValue();
            enabled = toggleItem.getEnabled();
        } else {
            checked = false;
            enabled = false;
            value = 0;
        }
        if (dirtyFlagSet != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
            this.radioButton.setEnabled(enabled);
            // For example, value 0 passes null to setText and clears the label, while a non-zero
            // id is looked up with getText.
            this.radioButton.setText(value != 0 ? this.radioButton.getContext().getText(value) : null);
        }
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
            // Replaces the pending bits; bit 2 alone refreshes everything that bit 1 would.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.radioButton = (RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
