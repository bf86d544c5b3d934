/*
 * Binds a single CheckBox to a CheckItem view model in both directions. setViewModel stores the
 * item and sets flag 1, invalidateAll sets flag 2, and each of them requests a rebind that runs
 * executeBindings. That pass copies the checked state, the enabled state and the label resource id
 * from the item into the box, and it installs the change listener only when flag 2 is set. When
 * the user toggles the box, CompoundButtonCheckListener calls onItemChecked, which passes the new
 * state to the item. Every read and write of dirtyFlags happens under this object's lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import ui.listeners.CompoundButtonCheckListener;
import app.popup.CheckItem;
import app.popup.ToggleItem;
import app.databinding.BR;
public class CheckBoxBindingImpl extends CheckBoxBinding implements CompoundButtonCheckListener.ItemCheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the view model was replaced and bit 2 means a full rebind was requested; 0 means
     * the views already match the model.
     */
    private long dirtyFlags;
    private final CheckBox checkBox;
    /**
     * Created once in the constructor and reused each time the listener is installed.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean b;
        // Only the viewModel variable is handled; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CheckItem) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(CheckItem checkItem) {
        this.viewModel = checkItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg, boolean value) {
        // The CheckItem is read through its ToggleItem type; if no view model is set, the toggle
        // is dropped.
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
        boolean enabled;
        synchronized (this) {
            // The flags are copied and cleared together, so a setViewModel that arrives during
            // this pass sets a bit again and queues a new rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToggleItem toggleItem = this.viewModel;
        long dirtyFlagSet = dirtyFlags & 3L;
        // With a null view model the box is shown unchecked, disabled and without text.
        if (dirtyFlagSet != 0L && toggleItem != null) {
            checked = toggleItem.getChecked();
            value = toggleItem.getValue();
            enabled = toggleItem.getEnabled();
        } else {
            checked = false;
            value = 0;
            enabled = false;
        }
        if (dirtyFlagSet != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            this.checkBox.setEnabled(enabled);
            // value is a string resource id; 0 stands for no label, and the text is cleared with
            // null.
            if (value != 0) {
                this.checkBox.setText(value);
            } else {
                this.checkBox.setText(null);
            }
        }
        // Only bit 2 installs the listener, so replacing the view model keeps the same listener
        // instance.
        if ((dirtyFlags & 2L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedChangeListener, null);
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
            // Assigns the flags rather than ORing them, so a pending bit 1 is replaced; bit 2
            // refreshes every view that bit 1 would.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public CheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Source id 1 is the value onItemChecked receives as sourceId.
        this.checkedChangeListener = new CompoundButtonCheckListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
