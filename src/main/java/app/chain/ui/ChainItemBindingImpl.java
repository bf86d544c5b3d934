/*
 * Fills a chain list row from a ChainItem: the chain goes to the image, the chain's name to the
 * text and the selection state to the radio button. A click on the row goes through a
 * ClickListener that wraps this binding with source id 1, which calls back into onClick, and
 * onClick forwards to the current item's performClick. The item is not observed: bit 0x1 comes
 * from setViewModel and 0x2 from invalidateAll, so a selection change inside the same item appears
 * only after one of those calls.
 */
package app.chain.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import callback.ClickListener;

public class ChainItemBindingImpl extends ChainItemBinding implements ClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to the root layout only on an invalidation
     * pass.
     */
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, all found through binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtafen.stores.ui.ChainImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.chainImage.setTag(null);
        this.nameText.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which is the pass that attaches
        // this listener to the row.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it alone attaches the click listener, and 0x3
                // covers the data views.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((app.selection.ChainItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.selection.ChainItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtafen.stores.domain.Chain viewModelChain = null;
        String viewModelChainName = null;
        boolean viewModelIsSelected = false;
        app.selection.ChainItem ViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.chain
                    viewModelChain = ViewModel.getChain();
                    // read viewModel.isSelected
                    viewModelIsSelected = ViewModel.isSelected();
                }


                // A null item leaves the chain null, and a null chain leaves the name null;
                // selected defaults to false.
                if (viewModelChain != null) {
                    // read viewModel.chain.name
                    viewModelChainName = viewModelChain.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads the item at click time, so it does not need rebinding when the
            // item changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chainImage.setChain(viewModelChain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelChainName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSelected);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        app.selection.ChainItem viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.performClick();
        }
    }
}
