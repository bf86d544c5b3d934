/*
 * Binds a ChangePinModel to a row that shows either a button or a checkbox switch with a divider,
 * and binds the switch's checked state both ways. Bit 0x1 marks a model change, 0x2 a change to
 * the model's checked property and 0x4 a full invalidation. executeBindings re-applies visibility
 * only for 0x1 or 0x4, installs listeners only for 0x4, and re-applies the checked state for any
 * of the three. A toggle by the user flows back through the InverseBindingListener into
 * model.setChecked, and a tap on the button goes through ViewClickListener to onClick, which calls
 * model.onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.DividerView;

import adapters.CheckBoxBindings;

import app.image.ViewBindingsKt;

import callback.ViewClickListener;

import models.ChangePinModel;

public class SwitchCellBinding extends CellBindingBase  implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final DividerView mboundView2;
    @NonNull
    private final CheckBox switchControl;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Copies the checkbox's state into the model after a user toggle; with no model set, the new
     * state stays only in the view.
     */
    @NonNull
    private InverseBindingListener switchControlCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checked
            boolean switchControlIsChecked = switchControl.isChecked();
            // model
            ChangePinModel model = SwitchCellBinding.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setChecked(switchControlIsChecked);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public SwitchCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the row, 1 the button, 2 the divider and 3 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private SwitchCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DividerView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchControl = (CheckBox) bindings[3];
        this.switchControl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // The first pass runs with bit 0x4, which passes every mask, so visibility, listeners and
        // the checked state are all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ChangePinModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChangePinModel Model) {
        // The model is observed as local field 0, so its notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ChangePinModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ChangePinModel Model, int fieldId) {
        // BR._all sets 0x1, which re-applies visibility and the checked state. BR.checked sets
        // 0x2, which passes only mask 0x7, so only setChecked runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * There is only one callback, with id 1, so sourceId is not consulted; the model is read at
     * tap time, and taps with no model are dropped.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // model
        ChangePinModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        ChangePinModel model = this.model;
        // model.isRowVisible()
        boolean modelIsRowVisible = false;
        // model.isSwitchVisible()
        boolean modelIsSwitchVisible = false;
        // !model.isSwitchVisible()
        boolean modelIsSwitchVisible1 = false;
        // model.isChecked()
        boolean modelIsChecked = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // On a checked-only pass the visibility values keep their false defaults, but they are
            // never applied, because the 0x5 block below is skipped as well.
            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.isRowVisible()
                    modelIsRowVisible = model.isRowVisible();
                    // read model.isSwitchVisible()
                    modelIsSwitchVisible = model.isSwitchVisible();
                }
                // read !model.isSwitchVisible()
                modelIsSwitchVisible1 = !modelIsSwitchVisible;
            }
            if (model != null) {
                // read model.isChecked()
                modelIsChecked = model.isChecked();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The button shows when the switch is hidden, and the divider shows along with the
            // switch. For example, isSwitchVisible false shows the button and hides both the
            // divider and the switch.
            ViewBindingsKt.setVisibleOrGone(this.mboundView0, modelIsRowVisible);
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, modelIsSwitchVisible1);
            ViewBindingsKt.setVisibleOrGone(this.mboundView2, modelIsSwitchVisible);
            ViewBindingsKt.setVisibleOrGone(this.switchControl, modelIsSwitchVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            // Installed once, on full invalidation. The null fills the first listener argument,
            // and only the inverse listener is passed.
            CheckBoxBindings.setListeners(this.switchControl, null, switchControlCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model the checkbox is set to unchecked.
            CheckBoxBindings.setChecked(this.switchControl, modelIsChecked);
        }
    }
}
