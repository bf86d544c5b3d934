/*
 * Binds one CheckBox both ways to an OptionItem. A binding pass copies the item's checked state
 * and title into the box, and the inverse listener writes the user's check back into the item.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object's lock and updates only what they select. The
 * item itself is not observed, so changes made inside it reach the box only after setViewModel or
 * invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feedback.ViewIds;
import app.ui.options.OptionItem;

public class CheckBoxBindingImpl extends BaseDataBinding {
    //region vars
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CheckBox checkBox;
    // listeners
    @NonNull
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the check box state back into the view model
            boolean checkBox_a = getCheckBox(CheckBoxBindingImpl.this).isChecked();
            OptionItem viewModel = CheckBoxBindingImpl.this.viewModel;
            // With no item bound, the new check state is not stored, and a later pass that reads
            // the null item resets the box to unchecked.
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.setChecked(checkBox_a);
            }
        }
    };

    /**
     * Bit 0x1 means a new item, and 0x2 a full invalidation that also attaches the listener. The
     * initial -1 is replaced by 0x2 in the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region client listeners
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ViewIds.viewModel == variableId) {
            setViewModel((OptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region public
    @Override
    public void setViewModel(@Nullable OptionItem viewModel) {
        this.viewModel = viewModel;
        // The item is stored before its bit is set, so a pass that sees 0x1 under the lock also
        // reads the new item.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelChecked = false;
        OptionItem viewModel = this.viewModel;

        // Mask 0x3 matches both bits, and a null item gives unchecked and a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            // model != null
            boolean viewModelNull = viewModel != null;
            // model.isChecked()
            viewModelChecked = viewModelNull ? viewModel.isChecked() : false;
            // model.getTitle()
            viewModelTitle = viewModelNull ? viewModel.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            TextViewBindingAdapter.setText(this.checkBox, viewModelTitle);
        }
        // Only 0x2 reattaches the listener. After a plain swap (flags 0x1) the old listener stays
        // and reads the new item when it fires; after the constructor's 0x2 followed by
        // setViewModel, the flags are 0x3 and all three updates run.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxListener);
        }
    }
    //endregion

    //region dependent
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, which is harmless because 0x2 alone matches every
            // block in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    //endregion

    //region constructors
    public CheckBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Only one view is mapped above, so index 0 is the check box.
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);

        // Queues the first pass, which sets the box from the item (or unchecked with no title when
        // none is bound) and attaches the listener.
        invalidateAll();
    }
    //endregion

    //region static
    static CheckBox getCheckBox(CheckBoxBindingImpl impl) {
        return impl.checkBox;
    }
    //endregion

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed local fields, so no field change is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
