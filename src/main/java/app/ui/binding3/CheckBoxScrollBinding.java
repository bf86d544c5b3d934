/*
 * Binds a check box inside a scroll view to a SettingsToggleViewModel: the check state mirrors
 * isEnabled, and a click on the box calls toggle. setViewModel, or an observed property change on
 * the view model, sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and touches only the views they cover. The click listener is created once in
 * the constructor and attached on a full rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.themes.SettingsToggleViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import ui.listeners.ViewClickListener;
import app.styling.ButtonStyler;

public class CheckBoxScrollBinding extends AbstractCheckBoxBinding implements ViewClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 is a new view model or its data property, bit 2 its clickable property, and bit 4 a
     * full rebind from invalidateAll.
     */
    private long mDirtyFlags;
    private final ScrollView scrollView;

    public CheckBoxScrollBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: the root scroll view at index 0 and the check box at index 1, as
        // the private constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Returning true makes the base class schedule a rebind; any other property id returns false
     * and leaves the flags unchanged.
     */
    private boolean onChangeViewModel(SettingsToggleViewModel settingsToggleViewModel, int i) {
        if (i == BR.data) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != BR.clickable) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((SettingsToggleViewModel) obj);
        return true;
    }

    public void setViewModel(SettingsToggleViewModel settingsToggleViewModel) {
        // Slot 0 is the only observed field, since the constructor passes a count of one.
        // Registering here moves observation to this view model, so onFieldChange hears its
        // property changes.
        updateRegistration(0, settingsToggleViewModel);
        this.viewModel = settingsToggleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ui.listeners.ViewClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        // The view model is looked up at click time, so a click before one is set, or after it is
        // set to null, does nothing. The click id is ignored.
        SettingsToggleViewModel settingsToggleViewModel = this.viewModel;
        boolean hasViewModel = true;
        if (settingsToggleViewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            settingsToggleViewModel.toggle();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        boolean checked;
        long flags;
        SettingsToggleViewModel settingsToggleViewModel;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 7 covers all three bits, so a data change, a clickable change or a full rebind each
        // reapply the check state. For example, flags 2 gives 2 & 7 = 2. A null view model yields
        // false.
        long viewModelFlags = flags & 7;
        if (viewModelFlags == 0 || (settingsToggleViewModel = this.viewModel) == null) {
            checked = false;
        } else {
            checked = settingsToggleViewModel.isEnabled();
        }
        if (viewModelFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        // Only invalidateAll sets bit 4, so the listener and style are applied on a full rebind
        // rather than on every view model change.
        if ((flags & 4) != 0) {
            this.checkBox.setOnClickListener(this.clickListener);
            ButtonStyler.applyStyle(this.scrollView, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private CheckBoxScrollBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (CheckBox) objArr[1]);
        // Overwritten at once when invalidateAll sets the flags to 4 at the end of this
        // constructor.
        this.mDirtyFlags = -1;
        this.checkBox.setTag(null);
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        setRootTag(view);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SettingsToggleViewModel) obj, fieldId);
    }
}
