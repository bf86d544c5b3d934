/*
 * Binds one ListItemModel to a row made of a FrameLayout container and a TruncatedTextView label.
 * setItem, or setVariable with BR.viewModel, stores the model, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings then copies and clears the bits
 * under the lock. When either bit is set, it writes the item's color to the container background
 * and the item's name to the label. No slot observes the model, so changes inside it appear only
 * after another setItem or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.TruncatedTextView;

import app.databinding.BR;
import app.image.ViewBindingsKt;
import shoppinglist.content.ListItemModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLayoutBindingImpl extends ItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TruncatedTextView label;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills two slots: index 0 is the container and index 1 the label, matching
        // the casts in the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TruncatedTextView) bindings[1];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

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
            // Assigns 0x2 instead of OR-ing it in; 0x2 still falls inside the 0x3 mask, so every
            // setter runs on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((ListItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ListItemModel Variable) {
        this.item = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // localize variables for thread safety
        // item.color
        int itemColor = 0;
        // item.name
        @Nullable String itemName = null;
        // item
        @Nullable ListItemModel item = this.item;
        // With a null item, itemColor stays 0 and itemName stays null, and the setters below still
        // run with those values.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.color
                itemColor = item.getColor();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setter: setBackgroundColorAttr
            ViewBindingsKt.setBackgroundColorAttr(this.container, itemColor);

            // Setter: setText
            TextViewBindingAdapter.setText(this.label, itemName);
        }
    }
}
