/*
 * Binds a panel made of a title text, two check boxes and five buttons to a SandboxDataViewModel.
 * The check boxes write cacheEnabled and timeoutEnabled back through inverse listeners, and the
 * title shows the model's result. Each button is tied by an id to one model action in onItemClick.
 * Model notifications set per-property bits in dirtyFlags, and executeBindings clears them under
 * the lock and refreshes only the matching views. The check box and button fields and the model
 * field come from the superclass, filled by the constructor's super call.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import sandbox.data.SandboxDataViewModel;
import ui.listeners.ViewClickListener;
import app.databinding.BR;
import app.styling.ButtonStyler;

public class OptionsPanelBinding extends CheckBoxPairBindingBase implements ViewClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final View.OnClickListener buttonListener1;
    private final View.OnClickListener buttonListener2;
    private final View.OnClickListener buttonListener3;
    private final View.OnClickListener buttonListener4;
    private final View.OnClickListener buttonListener5;
    /**
     * Both inverse listeners push the box state to the model held at call time, and drop it while
     * no model is set.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = firstCheckBox.isChecked();
            SandboxDataViewModel target = model;
            if ((target) != null) {
                target.setCacheEnabled(value);
            }
        }
    };
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = secondCheckBox.isChecked();
            SandboxDataViewModel target = model;
            if ((target) != null) {
                target.setTimeoutEnabled(value);
            }
        }
    };

    // bit set of bindings that still have to be applied
    private long dirtyFlags = -1;

    public OptionsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped: the root at 0, the title at 1, and the check boxes and buttons at
        // 2 to 8, which are handed to the superclass in the order listed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private OptionsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        setRootTag(root);
        // listeners
        buttonListener1 = new ViewClickListener(this, 5);
        buttonListener2 = new ViewClickListener(this, 3);
        buttonListener3 = new ViewClickListener(this, 4);
        buttonListener4 = new ViewClickListener(this, 1);
        buttonListener5 = new ViewClickListener(this, 2);
        // The full-bind bit 0x10 is in every mask, so the first pass reads all values and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((SandboxDataViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(SandboxDataViewModel ViewModel) {
        // Slot 0 is the only observed field, so model notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            // 0x1 marks a replaced model and is included in the result, cache and timeout masks.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SandboxDataViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its own dirty bit. BR._all marks the whole model,
     * and unknown ids return false so no rebind is requested.
     */
    private boolean onViewModelChanged(SandboxDataViewModel ViewModel, int fieldId) {
        // Bits: _all is 0x1, result 0x2, cacheEnabled 0x4 and timeoutEnabled 0x8; 0x10 is kept for
        // the full bind from invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.result) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cacheEnabled) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.timeoutEnabled) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // An id with no case is ignored, as is any click while model is null.
        switch(sourceId) {
            case 5: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                SandboxDataViewModel target = model;

                viewModelJavaLangObjectNull = (target) != (null);
                if (viewModelJavaLangObjectNull) {
                    target.onObserveCachedThenFreshClick();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                SandboxDataViewModel target = model;

                viewModelJavaLangObjectNull = (target) != (null);
                if (viewModelJavaLangObjectNull) {
                    target.onObserveFreshClick();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                SandboxDataViewModel target = model;

                viewModelJavaLangObjectNull = (target) != (null);
                if (viewModelJavaLangObjectNull) {
                    target.onObserveClick();
                }
                break;
            }
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                SandboxDataViewModel target = model;

                viewModelJavaLangObjectNull = (target) != (null);
                if (viewModelJavaLangObjectNull) {
                    target.onGetClick();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                SandboxDataViewModel target = model;

                viewModelJavaLangObjectNull = (target) != (null);
                if (viewModelJavaLangObjectNull) {
                    target.onFetchClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so notifications that arrive mid-pass set new bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SandboxDataViewModel viewModel = model;
        boolean viewModelCacheEnabled = false;
        boolean viewModelTimeoutEnabled;
        String viewModelResult2;

        // 0x1f is every bit in use. Each value is read only when its own mask matches: timeout
        // 0x19, result 0x13, cache 0x15. For example, a cacheEnabled notification leaves 0x4, so
        // only getCacheEnabled is read and only the first check box is set; the other setters are
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
                // read ViewModel.getTimeoutEnabled()
                viewModelTimeoutEnabled = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.getTimeoutEnabled() : false;
                // read ViewModel.getResult2()
                viewModelResult2 = (dirtyFlags & 0x13L) != 0 && viewModel != null ? viewModel.getResult() : null;
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                        // read ViewModel.getCacheEnabled()
                        viewModelCacheEnabled = viewModel.getCacheEnabled();
                }
        }
        else {
                // With no bits in 0x1f nothing below runs; these defaults only give the locals a
                // definite value.
                viewModelTimeoutEnabled = false;
                viewModelResult2 = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Full bind only: this sets the fixed root style and both inverse listeners, and wires
            // the buttons: firstButton gets id 2 (onFetchClick), secondButton id 1 (onGetClick),
            // thirdButton id 3 (onObserveFreshClick), fourthButton id 5
            // (onObserveCachedThenFreshClick) and fifthButton id 4 (onObserveClick).
            ButtonStyler.applyStyle(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckListener);
            this.firstButton.setOnClickListener(buttonListener5);
            this.secondButton.setOnClickListener(buttonListener4);
            this.thirdButton.setOnClickListener(buttonListener2);
            this.fourthButton.setOnClickListener(buttonListener1);
            this.fifthButton.setOnClickListener(buttonListener3);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The title shows result; a null model clears it with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelResult2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null model leaves both check boxes unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelCacheEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelTimeoutEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 discards other pending bits, which is enough since 0x10 is in every
            // mask.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
