/*
 * Concrete header binding that carries no data. executeBindings only clears the dirty bits, and
 * setVariable stores nothing. Its real work happens at construction, where the five views are
 * looked up, tagged and assigned to the base class fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewIds;

public class HeaderBindingImpl extends HeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The label is found by its view id and placed at binding index 4. Unlike the other four
        // views, its tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.labelId, 4);
    }

    private long mDirtyFlags = -1L;
    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Several root views are accepted. Five binding slots are filled, and roots[0] becomes the
        // binding's root view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything; the class holds no variable
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the bits, after which hasPendingBindings reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): invalidateAll
      flag mapping end*/
    private HeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );


        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

}
