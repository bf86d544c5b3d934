/*
 * Binds a RadioGroup to the list of Toggleable entries of a GroupItem. setViewModel sets flag 1
 * and invalidateAll sets flag 2, and both request a rebind. executeBindings then passes the group
 * and the current list to RadioGroupKt.bindRadioItems. The flags are guarded by this object's
 * lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.popup.GroupItem;
import app.popup.Toggleable;
import app.databinding.BR;
import ui.widgets.RadioGroupKt;

import java.util.List;

public class RadioGroupBindingImpl extends RadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean b;
        // Only viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((GroupItem) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(GroupItem groupItem) {
        this.viewModel = groupItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a change that arrives mid-pass schedules another
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupItem groupItem = this.viewModel;
        List<Toggleable> items = null;
        long dirtyFlagSet = dirtyFlags & 3L;
        // items stays null when there is no view model, and that null is still passed on to
        // bindRadioItems.
        if (dirtyFlagSet != 0L && groupItem != null) {
            items = groupItem.getItems();
        }
        if (dirtyFlagSet != 0L) {
            RadioGroupKt.bindRadioItems(this.radioGroup, items);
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
            // Replaces the pending bits instead of adding to them; bit 2 triggers the same refresh
            // as bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private RadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the RadioGroup itself, the only mapped view.
        super(bindingComponent, root, 0, (RadioGroup) bindings[0]);
        this.dirtyFlags = -1L;
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
}
