/*
 * Concrete suggestion row binding that finds its title view by id and keeps a NewItemSuggestion,
 * but binds no model data. executeBindings only clears the dirty bits, so no view is updated from
 * the model here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.binding.ViewIds;

import app.search.NewItemSuggestion;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is found by headerTitleId and stored at index 1, and index 0 is the
        // FrameLayout root, making two slots in all.
        sViewsWithIds.put(ViewIds.headerTitleId, 1);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the model is not observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for BR.viewModel only and returns false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((NewItemSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected void executeBindings() {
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
                // Flag 1 is the only bit in use; there is no model bit because nothing is read
                // from the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 1 (0x2L): invalidateAll
      flag mapping end*/
    public void setViewModel (@Nullable app.search.NewItemSuggestion ViewModel) {
        // Only stores the reference. It sets no dirty bit, sends no notification and requests no
        // rebind, so assigning a model leaves the views as they are.
        this.viewModel = ViewModel;
    }
}
