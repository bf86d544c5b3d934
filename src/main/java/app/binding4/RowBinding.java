/*
 * Binds an ExpandableItem to a single clickable TextView inside a FrameLayout. The item is
 * observed in slot 0, and each observed property gets its own dirty bit, so a change redraws only
 * what depends on it. The expanded layout id drives the text and the layout id drives the end
 * drawable. Tapping the text calls toggle on the current item.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickHandlers;
import app.image.ViewBindingsKt;
import app.listitems.ExpandableItem;

public class RowBinding extends RowBaseBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final FrameLayout root;
    private final TextView textView;
    // bit 1: row model, bit 2: text property, bit 4: drawable property, bit 8: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the FrameLayout root and 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RowBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        setRootTag(root);
        // There is only one click source, so onItemClick ignores the source id.
        this.clickListener = new ClickHandlers(this, 1);

        invalidateAll();
    }

    private boolean onChangeRowModel(ExpandableItem rowModel, int fieldId) {
        // A whole-object change sets bit 1, which refreshes both the text and the drawable; the
        // two property ids below set narrower bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.expandedLayoutId) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.layoutId) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRowModel((app.listitems.ExpandableItem) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setRowModel((app.listitems.ExpandableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRowModel(ExpandableItem rowModel) {
        // Points observation slot 0 at the new item before storing it, so the notifications
        // handled in onChangeRowModel come from this item.
        updateRegistration(0, rowModel);
        this.rowModel = rowModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean rowModelNonNull = false;

        // With no item the tap is ignored.
        rowModelNonNull = this.rowModel != null;
        if (rowModelNonNull) {
            this.rowModel.toggle();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // dynamicAttrVar holds the layout id for the drawable and dynamicAttrVar1 the expanded
        // layout id for the text; both stay 0 without a model.
        int dynamicAttrVar = 0;
        int dynamicAttrVar1 = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ExpandableItem model = this.rowModel;

        {
            // Example: a layoutId notification leaves the flags at 4. 4 & 0b1101 is nonzero, so
            // the layout id is read, while 4 & 0b1011 is zero, so the text is left alone.
            if ((dirtyFlags & 0b1111) != 0) {

                if ((dirtyFlags & 0b1101) != 0) {
                    if (model != null) {
                        dynamicAttrVar = model.getLayoutId();
                    }
                }

                if ((dirtyFlags & 0b1011) != 0) {
                    if (model != null) {
                        dynamicAttrVar1 = model.getExpandedLayoutId();
                    }
                }
            }
        }

        // The listener is attached only on a full rebind (bit 8), not on model or property
        // changes.
        if ((dirtyFlags & 0b1000) != 0) {

            this.textView.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0b1011) != 0) {

            // The value is a string resource id; 0 (no model) clears the text.
            this.textView.setText(dynamicAttrVar1 != 0 ? this.textView.getContext().getText(dynamicAttrVar1) : null);
        }

        // Bits 1, 4 and 8 refresh the drawable; bit 2 alone does not.
        if ((dirtyFlags & 0b1101) != 0) {

            ViewBindingsKt.setDrawableEndWithTint(this.textView, dynamicAttrVar, null);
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
            // Sets only the full-rebind bit, which every mask in executeBindings includes, so one
            // pass refreshes the text, the drawable and the listener.
            this.mDirtyFlags = 0b1000L;
        }
        super.requestRebind();
    }
}
