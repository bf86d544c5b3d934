/*
 * Binds a MonthHeaderItem to a LinearLayout that shows a month label and a value line, hiding the
 * value line when the item has no body. The model is not registered for observation, so the views
 * refresh only when setLabelModel is called or the binding is invalidated. Both paths set a dirty
 * bit and request a rebind, and executeBindings then reads the item once and pushes the texts and
 * visibility.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.listitems.MonthHeaderItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LinearContainerBinding extends LinearContainerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView labelView;
    private final TextView valueView;
    // bit 1: label model, bit 2: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the LinearLayout root, 1 the label TextView and 2 the value TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinearContainerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 0 leaves no observed slots, so onFieldChange has nothing to
        // dispatch and always returns false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the layout variable named model is accepted; other ids return false.
        if (BR.model == variableId) {
            setLabelModel((app.listitems.MonthHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabelModel(MonthHeaderItem labelModel) {
        // Stored without updateRegistration, so later changes inside the item are not picked up
        // until this setter runs again.
        this.labelModel = labelModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String valueText = null;
        boolean hasBody = false;
        String monthText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MonthHeaderItem model = this.labelModel;

        {
            // 0b11 means a new model (bit 1) or a full rebind (bit 2); both re-read every value.
            if ((dirtyFlags & 0b11) != 0) {

                if (model != null) {

                    hasBody = model.hasBody();
                    monthText = model.getMonthLabel();
                    valueText = model.getBody();
                } else {
                    // With a null model both texts are cleared and the value view is gone.
                    hasBody = false;
                    monthText = null;
                    valueText = null;
                }
            }
        }

        if ((dirtyFlags & 0b11) != 0) {

            TextViewBindingAdapter.setText(this.labelView, monthText);
            TextViewBindingAdapter.setText(this.valueView, valueText);
            // Visibility follows hasBody alone, whatever getBody returned.
            ViewBindingsKt.setVisibleOrGone(this.valueView, hasBody);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; the constructor relies on this to bind once on
            // creation.
            this.mDirtyFlags = 0b10L;
        }
        super.requestRebind();
    }
}
