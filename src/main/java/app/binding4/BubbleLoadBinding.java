/*
 * Concrete binding for the bubble loading layout. The layout has no variables and no observed
 * fields, so this class only maps its one view and clears its dirty flag when bindings run. A full
 * rebind is signalled by bit 1 of mDirtyFlags, which invalidateAll sets and executeBindings
 * clears.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;

public class BubbleLoadBinding extends BubbleLoadBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BubbleLoadBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into a one-slot array; slot 0 holds the BubbleLoadView, since
        // no ids or includes are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BubbleLoadBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 0 means nothing is registered for change observation, so
        // onFieldChange never has a field to report.
        super(bindingComponent, root, 0,
                (BubbleLoadView) bindings[0]
        );
        // invalidateAll overwrites this value at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.bubbleView.setTag(null);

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
        // this layout declares no variables
        boolean variableSet = true;
        // Returns true for any variable id without storing anything.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings only marks the binding clean, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 0b1L;
        }
        super.requestRebind();
    }
}
