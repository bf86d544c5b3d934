/*
 * Binds a BiometricSettings view model to a settings row with a switch. The view model is not
 * observed, so views refresh only after setViewModel or invalidateAll. Each refresh reads
 * isAvailable to show or hide the row and isBiometricEnabled to set the switch. User toggles go
 * the other way, through checkedChangeListener to onCheckedChange, which calls
 * setBiometricEnabled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ro.quarevio.store.R;
import app.listeners.CheckedListener;
import payment.ui.BiometricSettings;
import app.image.ViewBindingsKt;

public class SwitchRowBindingImpl extends SwitchRowBinding implements CheckedListener.CheckedHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout constraintLayout;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // view holder dirty flags
    private long dirtyFlags = -1L;

    public SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the switch, found by tag, and 2 and 3 the
        // subtitle and title, found by id through viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
                viewsWithIds));
    }

    private SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (SwitchCompat) bindings[1],
                (TextView) bindings[2]);
        // Only tag-mapped views carry a tag to clear, so the id-mapped text views are left as they
        // are.
        this.switchView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        checkedChangeListener = new CheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BiometricSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BiometricSettings viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChange(int sourceId, CompoundButton button, boolean isChecked) {
        BiometricSettings viewModel = this.viewModel;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // Toggles made while no view model is set are not recorded anywhere.
            viewModel.setBiometricEnabled(isChecked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BiometricSettings viewModel = this.viewModel;
        boolean viewModelVisibility = false;
        boolean viewModelIsSwitchChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.isAvailable();
                viewModelIsSwitchChecked = viewModel.isBiometricEnabled();
            }
        }
        // Runs before the listener branch, so on the first pass (flags 0x2) the switch state is
        // set before any listener exists. On later passes setChecked changes the switch only when
        // the state differs, and the listener then echoes that same value back through
        // setBiometricEnabled.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelIsSwitchChecked);
            ViewBindingsKt.setVisibleOrGone(this.constraintLayout, viewModelVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached once per full invalidation; the null argument chains no inverse-binding
            // listener.
            CompoundButtonBindingAdapter.setListeners(this.switchView, this.checkedChangeListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // flag mapping
    //   bitflag 0 (0x1L): viewModel
    //   bitflag 1 (0x2L): null
    // end flag mapping

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Subtitle goes to slot 2 and title to slot 3, matching the order the constructor reads
        // them in.
        viewsWithIds.put(R.id.subtitle, 2);
        viewsWithIds.put(R.id.title, 3);
    }
}
