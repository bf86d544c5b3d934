/*
 * Binds one RadioButton to a TitledToggleItem. setViewModel sets flag 1 and invalidateAll sets
 * flag 2; when either is set, executeBindings copies the checked state, the enabled state and the
 * title string into the button. This class installs no change listener, so state flows only from
 * the item to the view. dirtyFlags is read and written only under this object's lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.popup.TitledToggleItem;
import app.databinding.BR;
public class RadioBindingImpl extends RadioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the view model was replaced; bit 2 means a full rebind was requested.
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
        // Returns false for any variable other than viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((TitledToggleItem) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(TitledToggleItem titledToggleItem) {
        this.viewModel = titledToggleItem;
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
        synchronized (this) {
            // Taking and clearing the flags in one locked step lets a concurrent setViewModel
            // queue its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TitledToggleItem titledToggleItem = this.viewModel;
        String radioTitle = null;
        long dirtyFlagSet = dirtyFlags & 3L;
        // With no item the button is unchecked and disabled, and radioTitle stays null, so the
        // text is cleared.
        if (dirtyFlagSet != 0L && titledToggleItem != null) {
            checked = titledToggleItem.getChecked();
            radioTitle = titledToggleItem.getTitle();
            enabled = titledToggleItem.getEnabled();
        } else {
            checked = false;
            enabled = false;
        }
        if (dirtyFlagSet != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
            this.radioButton.setEnabled(enabled);
            // Here the title is a String from getTitle, not a resource id as in the toggle
            // bindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, radioTitle);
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
            // Overwrites a pending bit 1; bit 2 alone makes executeBindings refresh every bound
            // value.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public RadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.radioButton = (RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
