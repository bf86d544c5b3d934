/*
 * Binds a form of seven check boxes, a duration text field and a button to a
 * SandboxSnackbarViewModel, in both directions. Each check box and the text field has an inverse
 * listener that writes its value back to one model setter. Model notifications land in
 * onViewModelChanged, which sets one dirty bit per property. executeBindings takes and clears the
 * bits under the lock, reads only the properties whose masks match, then updates checked states,
 * text and visibility. The legacy-component flag also decides whether three check boxes and the
 * duration input are shown, so it is read whenever the custom-duration flag is.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.image.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listeners.ViewClickListener;
import app.databinding.BR;
import injection.sandbox.SandboxSnackbarViewModel;
import app.styling.ButtonStyler;

public class OptionsFormBinding extends ActionButtonBinding implements ViewClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final CheckBox firstCheckBox;
    private final CheckBox secondCheckBox;
    private final CheckBox thirdCheckBox;
    private final CheckBox fourthCheckBox;
    private final CheckBox fifthCheckBox;
    private final CheckBox sixthCheckBox;
    private final TextInputLayout inputLayout;
    private final TextInputEditText inputEdit;
    private final CheckBox seventhCheckBox;
    private final View.OnClickListener clickListener;
    /**
     * Each inverse listener below reads one view and forwards the value to the model current at
     * call time; while no model is set, the edit is dropped. The pairing is: first is showIcon,
     * second is leftActionEnabled, third is rightActionEnabled, fourth is usePrimaryBackground,
     * fifth is useLegacyComponent, sixth is useCustomDuration, the text field is duration, and
     * seventh is addSlideOffset.
     */
    private InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = firstCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setShowIcon(value);
            }
        }
    };
    private InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = secondCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setLeftActionEnabled(value);
            }
        }
    };
    private InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = thirdCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setRightActionEnabled(value);
            }
        }
    };
    private InverseBindingListener fourthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = fourthCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setUsePrimaryBackground(value);
            }
        }
    };
    private InverseBindingListener fifthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = fifthCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setUseLegacyComponent(value);
            }
        }
    };
    private InverseBindingListener sixthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = sixthCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setUseCustomDuration(value);
            }
        }
    };
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the field's text into a String, so setDuration receives the
            // duration as text.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setDuration(value);
            }
        }
    };
    private InverseBindingListener seventhCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = seventhCheckBox.isChecked();
            SandboxSnackbarViewModel target = viewModel;
            if ((target) != null) {
                target.setAddSlideOffset(value);
            }
        }
    };

    // bit set of bindings that still have to be applied
    private long dirtyFlags = -1;

    public OptionsFormBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven views are mapped: the root layout at index 0, the check boxes and input views at
        // 1 to 9, and the Button at 10, which goes to the superclass field button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private OptionsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.Button) bindings[10]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheckBox = (android.widget.CheckBox) bindings[1];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (android.widget.CheckBox) bindings[2];
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox = (android.widget.CheckBox) bindings[3];
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox = (android.widget.CheckBox) bindings[4];
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox = (android.widget.CheckBox) bindings[5];
        this.fifthCheckBox.setTag(null);
        this.sixthCheckBox = (android.widget.CheckBox) bindings[6];
        this.sixthCheckBox.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[7];
        this.inputLayout.setTag(null);
        this.inputEdit = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.inputEdit.setTag(null);
        this.seventhCheckBox = (android.widget.CheckBox) bindings[9];
        this.seventhCheckBox.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Sets the full-bind bit 0x200, which is part of every mask in executeBindings, so the
        // first pass reads all properties and attaches all listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((SandboxSnackbarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(SandboxSnackbarViewModel ViewModel) {
        // Slot 0 is the only observed field (localFieldCount 1); registering the new model there
        // routes its notifications to onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a replaced model; every property mask in executeBindings includes it, so
            // all values are read again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SandboxSnackbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SandboxSnackbarViewModel ViewModel, int fieldId) {
        // Bit map: _all is 0x1, showIcon 0x2, leftActionEnabled 0x4, rightActionEnabled 0x8,
        // useLegacyComponent 0x10, usePrimaryBackground 0x20, useCustomDuration 0x40, duration
        // 0x80 and addSlideOffset 0x100. 0x200 is the full-bind bit from invalidateAll. An unknown
        // id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showIcon) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.leftActionEnabled) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rightActionEnabled) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.useLegacyComponent) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.usePrimaryBackground) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.useCustomDuration) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.addSlideOffset) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        SandboxSnackbarViewModel viewModel = this.viewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // With no model set, the click does nothing.
            viewModel.onShowSnackbarClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a notification arriving during this pass sets fresh
        // bits in the field and is kept for a later pass, instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLegacyComponent2NotViewModelLegacyComponent2 = false;
        boolean viewModelSixthCheckBox2 = false;
        boolean viewModelCustomDuration2 = false;
        boolean viewModelUseLegacyComponent2 = false;
        boolean viewModelCustomDuration22 = false;
        boolean viewModelSeventhCheckBox2 = false;
        java.lang.String viewModelInputField2 = null;
        boolean viewModelBackground2 = false;
        boolean viewModelRightAction2 = false;
        boolean viewModelLeftAction2 = false;
        boolean viewModelLegacyComponent2 = false;
        SandboxSnackbarViewModel viewModel = this.viewModel;

        // 0x3ff covers bits 0x1 to 0x200. Each inner mask is one property bit plus 0x1 (new model)
        // plus 0x200 (full bind). For example, a showIcon notification leaves 0x2, so only the
        // 0x203 block reads getShowIcon and only the first check box is updated.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // The legacy flag is read for its own bit 0x10 and also for 0x40 (custom
                // duration), because the duration input's visibility depends on both flags.
                if ((dirtyFlags & 0x251L) != 0) {

                        // read ViewModel.getUseLegacyComponent2()
                        viewModelLegacyComponent2 = viewModel != null? viewModel.getUseLegacyComponent(): false;
                        // read !ViewModel.getUseLegacyComponent2()
                        viewModelLegacyComponent2NotViewModelLegacyComponent2 = !viewModelLegacyComponent2;
                    // Records the branch in the local copy only: 0x800 when the legacy component
                    // is off, 0x400 when it is on. These bits never reach the field, so
                    // hasPendingBindings does not see them.
                    if((dirtyFlags & 0x251L) != 0) {
                        if(viewModelLegacyComponent2NotViewModelLegacyComponent2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {

                        // read ViewModel.getShowIcon2()
                        viewModelSixthCheckBox2 = viewModel != null? viewModel.getShowIcon(): false;
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        // read ViewModel.getInputField2()
                        viewModelInputField2 = viewModel != null? viewModel.getDuration(): null;
                }
                if ((dirtyFlags & 0x241L) != 0) {

                        // read ViewModel.getCustomDuration2()
                        viewModelCustomDuration2 = viewModel != null? viewModel.getUseCustomDuration(): false;
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        // read ViewModel.getBackground2()
                        viewModelBackground2 = viewModel != null? viewModel.getUsePrimaryBackground(): false;
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        // read ViewModel.getRightAction2()
                        viewModelRightAction2 = viewModel != null? viewModel.getRightActionEnabled(): false;
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        // read ViewModel.getLeftAction2()
                        viewModelLeftAction2 = viewModel != null? viewModel.getLeftActionEnabled(): false;
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        // read ViewModel.getSlideOffset2()
                        viewModelSeventhCheckBox2 = viewModel != null? viewModel.getAddSlideOffset(): false;
                }
        }
        // read ViewModel.getCustomDuration2() again when the legacy component is off
        viewModelCustomDuration22 = (dirtyFlags & 0x800L) != 0 && viewModel != null? viewModel.getUseCustomDuration(): viewModelCustomDuration2;
        // read !ViewModel.getUseLegacyComponent2() ? ViewModel.getCustomDuration2() : false
        viewModelUseLegacyComponent2 = (dirtyFlags & 0x251L) != 0 && viewModelLegacyComponent2NotViewModelLegacyComponent2 ? viewModelCustomDuration22
                : false;
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full bind (0x200), that is after construction or invalidateAll. It
            // applies the fixed root style and attaches every inverse listener and the click
            // listener.
            ButtonStyler.applyStyle(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckBoxListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, fourthCheckBoxListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, fifthCheckBoxListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sixthCheckBox, null, sixthCheckBoxListener);
            // Only the inverse listener is supplied here; the before, on and after text callbacks
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputTextListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.seventhCheckBox, null, seventhCheckBoxListener);
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // The first check box shows showIcon. A null model leaves every boolean at false and
            // the duration text at null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelSixthCheckBox2);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelLeftAction2);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelRightAction2);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Under 0x211 (legacy bit, new model or full bind), the third, sixth and seventh check
            // boxes are shown only while the legacy component is off, and the fifth box mirrors
            // the flag itself.
            ViewBindingsKt.setVisibleOrGone(this.thirdCheckBox, viewModelLegacyComponent2NotViewModelLegacyComponent2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, viewModelLegacyComponent2);
            ViewBindingsKt.setVisibleOrGone(this.sixthCheckBox, viewModelLegacyComponent2NotViewModelLegacyComponent2);
            ViewBindingsKt.setVisibleOrGone(this.seventhCheckBox, viewModelLegacyComponent2NotViewModelLegacyComponent2);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, viewModelBackground2);
        }
        // viewModelCustomDuration22 is re-read from the model when 0x800 was set (legacy off,
        // model present); otherwise it falls back to the value read under 0x241.
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sixthCheckBox, viewModelCustomDuration22);
        }
        // The duration input is shown only when the legacy component is off and custom duration is
        // on, and only when 0x251 matched in this pass; otherwise viewModelUseLegacyComponent2 is
        // false. For example, legacy false with custom true gives visible, while legacy true gives
        // gone whatever custom is.
        if ((dirtyFlags & 0x251L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.inputLayout, viewModelUseLegacyComponent2);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The duration is bound as a String; a null model writes null.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelInputField2);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.seventhCheckBox, viewModelSeventhCheckBox2);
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
            // Assigning 0x200 drops any pending bits, which is enough because 0x200 is in every
            // mask.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
