/*
 * Binds a BonusListViewModel to a screen made of a RecyclerView under a toolbar. Property changes
 * set bits in mDirtyFlags, and executeBindings reads only the affected getters. It gives the list
 * its items, adds a load-more listener built from the prefetch threshold, and sets the toolbar's
 * close action. Both actions are cached Function0 wrappers that are rebound to the current model
 * on each pass instead of being recreated.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.factories.BonusListViewModel;
import app.di.factories.BonusStatementAdapter;
import app.image.ViewBindingsKt;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import app.databinding.BR;
import java.util.List;

import kotlin.Unit;

public class BonusListBinding extends RecyclerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means a model was set or all properties changed, 0x2 items, 0x4 loadMoreThreshold,
     * and 0x8 a full rebind from invalidateAll. They are guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    /**
     * These wrappers are created on first need and then reused for the life of the binding.
     */
    private RefreshAction refreshAction;
    private CloseAction closeAction;

    public BonusListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots (root, toolbar and list) from the layout; no views are
        // looked up by id here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BonusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (ToolbarView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((BonusListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * _all, items and loadMoreThreshold return true so that the base class requests a rebind; any
     * other property is ignored.
     */
    private boolean onViewModelFieldChanged(BonusListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x1L;

            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x2L;

            }
            return true;
        }
        else if (fieldId == BR.loadMoreThreshold) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x4L;

            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BonusListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BonusListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits under the lock, so changes arriving during the pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BonusListBinding.CloseAction viewModelHelpClickV = null;
        BonusListBinding.RefreshAction viewModelRefreshV = null;
        int viewModelU0V = 0;
        List<DiffItem> allItemsVm = null;
        BonusListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // The toolbar action depends only on which model is set, so mask 0x9 refreshes it just
            // on a model change or a full rebind. With a null model this is skipped and the
            // toolbar receives null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    {
                        BonusListBinding.CloseAction refValue = this.closeAction;
                        if (refValue == null) {
                            refValue = new BonusListBinding.CloseAction();
                            this.closeAction = refValue;
                        }
                        viewModelHelpClickV = refValue.bind(viewModel);
                    }
                }
            }
            // The load-more listener needs both the action and the threshold, so mask 0xd also
            // covers a threshold change (0x4).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    {
                        BonusListBinding.RefreshAction refValue = this.refreshAction;
                        if (refValue == null) {
                            refValue = new BonusListBinding.RefreshAction();
                            this.refreshAction = refValue;
                        }
                        viewModelRefreshV = refValue.bind(viewModel);
                    }
                    // A loadMoreThreshold change (bit 0x4) is what triggers reading
                    // getPrefetchThreshold here.
                    viewModelU0V = viewModel.getPrefetchThreshold();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    allItemsVm = viewModel.getAllItems();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The adapter is set only on a full rebind, ahead of setItems, so the first pass has
            // an adapter before the items arrive.
            this.recyclerView.setAdapter(BonusStatementAdapter.newInstance());
        }
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, (allItemsVm));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This runs again each time mask 0xd matches; whether earlier listeners stay attached
            // is decided by addLoadMoreListener.
            ViewBindingsKt.addLoadMoreListener(this.recyclerView, viewModelU0V, viewModelRefreshV);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The toolbar's close action calls onHelpClicked on the model.
            this.toolbar.setOnCloseAction(viewModelHelpClickV);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x8 alone. Every mask includes 0x8, so the whole
            // screen is rebuilt.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class CloseAction implements kotlin.jvm.functions.Function0<Unit> {
        /**
         * The model that invoke calls. bind overwrites it on each pass where mask 0x9 matches.
         */
        private BonusListViewModel viewModel;
        @Override
        public Unit invoke() {
            viewModel.onHelpClicked();
            return null;
        }
        /**
         * Re-pointing the cached instance lets the same object reach the toolbar across passes. It
         * returns null for a null model, so no action is installed.
         */
        public BonusListBinding.CloseAction bind(BonusListViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }
    /**
     * Follows the same pattern as CloseAction but forwards to loadMore. invoke needs bind to have
     * been given a non-null model last.
     */
    public static class RefreshAction implements kotlin.jvm.functions.Function0<Unit> {
        private BonusListViewModel viewModel;
        @Override
        public Unit invoke() {
            viewModel.loadMore();
            return null;
        }
        public BonusListBinding.RefreshAction bind(BonusListViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }
}
