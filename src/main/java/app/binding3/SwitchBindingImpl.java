/*
 * Binds a SwitchCompat to a ToggleItem in both directions. setViewModel sets flag 1 and
 * invalidateAll sets flag 2, and each requests a rebind. executeBindings copies the checked state
 * and the label resource into the switch, and it installs the CompoundButtonCheckListener only
 * when flag 2 is set. When the user flips the switch, the listener calls onItemChecked, which
 * passes the new state to the item's notifyToggle. Unlike the check box binding, this binding does
 * not copy the enabled state.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import ui.listeners.CompoundButtonCheckListener;
import app.popup.ToggleItem;
import app.databinding.BR;
public class SwitchBindingImpl extends SwitchBinding implements CompoundButtonCheckListener.ItemCheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; the field is guarded by this object's
     * lock.
     */
    private long dirtyFlags;
    /**
     * One listener instance for the binding's lifetime, tied back to this object.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean b;
        // Any id other than viewModel is reported as not handled.
        if (BR.viewModel == variableId) {
            setViewModel((ToggleItem) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(ToggleItem toggleItem) {
        this.viewModel = toggleItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg, boolean value) {
        // Reads the current view model when the change happens, so a replaced item receives later
        // toggles; with no model set, the change is ignored.
        ToggleItem toggleItem = this.viewModel;
        boolean viewModelIsNotNull = toggleItem != null;
        if (viewModelIsNotNull) {
            toggleItem.notifyToggle(value);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean checked;
        int value;
        synchronized (this) {
            // Copies and clears in one locked block; a flag set after this point triggers a new
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToggleItem toggleItem = this.viewModel;
        long dirtyFlagSet = dirtyFlags & 3L;
        // A null view model leaves the switch unchecked and without a label.
        if (dirtyFlagSet != 0L && toggleItem != null) {
            checked = toggleItem.getChecked();
            value = toggleItem.getValue();
        } else {
            checked = false;
            value = 0;
        }
        if (dirtyFlagSet != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
            // value is used as a string resource id; 0 means there is no text.
            if (value != 0) {
                this.switchView.setText(value);
            } else {
                this.switchView.setText(null);
            }
        }
        // The listener is installed only when bit 2 was set, which the constructor's invalidateAll
        // ensures for the first pass after construction.
        if ((dirtyFlags & 2L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, this.checkedChangeListener, null);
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
            // Assignment drops a pending bit 1; bit 2 refreshes the same views that bit 1 would.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public SwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchCompat) bindings[0]);
        this.dirtyFlags = -1L;
        this.switchView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId when onItemChecked is called.
        this.checkedChangeListener = new CompoundButtonCheckListener(this, 1);
        invalidateAll();
    }
}
