/*
 * Binds a BaseCouponsListViewModel to a layout with a RecyclerView, a title text and a loading
 * indicator. Property changes arrive through local field 0 and set dirty bits in
 * onChangeViewModel. executeBindings later consumes the bits and updates only the views tied to
 * them. The title shows the empty-state text and is visible only in the empty state, the loader is
 * visible only while in progress, and the list receives the model's items.
 */
package app.chain.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
public class ListFooterBinding extends ListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContainer;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final com.ixtafen.core.ui.BubbleLoadView mLoadView;
    // status bit managers
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.coupons.list.BaseCouponsListViewModel<?>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit layout: 0x1 whole object or new model, 0x2 items, 0x4 emptyStateText, 0x8 emptyState,
     * 0x10 inProgress; 0x20 is kept for invalidateAll. Other ids return false and leave the flags
     * unchanged.
     */
    private boolean onChangeViewModel(app.coupons.list.BaseCouponsListViewModel<?> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateText) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emptyState) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public ListFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 recycler view, 2 title, 3 loader, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mLoadView = (com.ixtafen.core.ui.BubbleLoadView) bindings[3];
        this.mLoadView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read mask contains 0x20, so this forces a full reread; no one-time setup
                // depends on this bit in this layout.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((app.coupons.list.BaseCouponsListViewModel<?>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.coupons.list.BaseCouponsListViewModel<?> ViewModel) {
        // Registers the new model at local field 0 so its property events reach onChangeViewModel;
        // bit 0x1 then makes the next pass refresh all four bindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelIsTitleVisible = false;
        java.util.List androidxRecyclerViewRecyclerViewAdapterItemsViewModelItems = null;
        boolean viewModelIsLoading = false;
        // With a null model the title is cleared and hidden, the loader is hidden and the list is
        // given null items.
        app.coupons.list.BaseCouponsListViewModel<?> viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an emptyStateText change sets 0x4; 0x4 & 0x25 is nonzero, but 0x4 & 0x29,
            // 0x23 and 0x31 are zero, so only the title text is read and set.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getEmptyStateText();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTitleVisible()
                        viewModelIsTitleVisible = viewModel.isEmptyState();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        androidxRecyclerViewRecyclerViewAdapterItemsViewModelItems = viewModel.getItems();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isInProgress();
                    }
            }
        }
        // The title text and its visibility use separate masks, so toggling the empty state does
        // not rewrite the text.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            app.image.ViewBindingsKt.setVisibleOrGone(this.mTitleView, viewModelIsTitleVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.image.ViewBindingsKt.setVisibleOrGone(this.mLoadView, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            app.recycler.RecyclerViewBindingsKt.setItems(this.recyclerView, androidxRecyclerViewRecyclerViewAdapterItemsViewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
