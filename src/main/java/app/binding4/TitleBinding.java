/*
 * Binds a TextItem's text to the one title TextView. setTitleModel registers the item in
 * observation slot 0, so a whole-object change notification sets dirty bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings reads getText once per pass and writes it, or
 * writes null when no item is set.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.TextItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBinding extends TitleBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: title model, bit 2: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view itself is the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TitleBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 1 reserves observation slot 0 for the title item.
        super(bindingComponent, root, 1,
                (TextView) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeTitleModel(TextItem textItem, int fieldId) {
        // Property-specific notifications are ignored; only a whole-object change marks the title
        // dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleModel((app.listitems.TextItem) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setTitleModel((app.listitems.TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleModel(TextItem titleModel) {
        // Moves observation slot 0 to the new item before storing it.
        updateRegistration(0, titleModel);
        this.titleModel = titleModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TextItem model = this.titleModel;

        {
            // 0b11 means a new item or whole-object change (bit 1) or a full rebind (bit 2).
            if ((dirtyFlags & 0b11) != 0) {

                if (model != null) {

                    titleText = model.getText();
                }
            }
        }

        if ((dirtyFlags & 0b11) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleText);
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
            // Sets only the full-rebind bit; the constructor calls this so the title is bound once
            // after creation.
            this.mDirtyFlags = 0b10L;
        }
        super.requestRebind();
    }
}
