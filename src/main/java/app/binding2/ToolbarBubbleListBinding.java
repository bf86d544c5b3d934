/*
 * Binds a ToolbarBubbleViewModel to a toolbar, a list and a loading view. Changes to inProgress or
 * items set bits in mDirtyFlags, and executeBindings applies only what changed. It switches
 * between the list and the loader, feeds items to the list, and gives the toolbar a close action
 * that calls close on the model. The list adapter is created once, on the full rebind that
 * invalidateAll requests.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewBindingsKt;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import injection.ToolbarBubbleViewModel;
import items.MixedItemsAdapter;
import app.databinding.BR;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ToolbarBubbleListBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means a model was set or all properties changed, 0x2 inProgress, 0x4 items, and
     * 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private CloseAction closeAction;

    /**
     * The list and the loader are toggled only in executeBindings, driven by inProgress.
     */
    private final RecyclerView listView;

    private final BubbleLoadView loadView;
    public ToolbarBubbleListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all four slots from the layout; no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBubbleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (RecyclerView) bindings[2];
        this.listView.setTag(null);
        this.loadView = (BubbleLoadView) bindings[3];
        this.loadView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((ToolbarBubbleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * _all, inProgress and items return true so that the base class requests a rebind; any other
     * property is ignored.
     */
    private boolean onViewModelFieldChanged(ToolbarBubbleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x1L;

            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x2L;

            }
            return true;
        }
        else if (fieldId == BR.items) {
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
            setViewModel((ToolbarBubbleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ToolbarBubbleViewModel ViewModel) {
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
            // Take and clear the pending bits under the lock, so changes made during the pass wait
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelDisplayLoadingLoadV = false;
        List<DiffItem> itemsVm = null;
        ToolbarBubbleListBinding.CloseAction viewModelCloseV = null;
        boolean viewModelDisplayLoadingLoadVBooleanFalseDisplayLoadingLoadVBooleanFalse = false;
        ToolbarBubbleViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb covers a model change, inProgress or a full rebind. The inverted flag
            // drives the list, so exactly one of the list and the loader is visible. With a null
            // model, inProgress reads false and the list shows.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelDisplayLoadingLoadV = viewModel.isInProgress();
                }
                viewModelDisplayLoadingLoadVBooleanFalseDisplayLoadingLoadVBooleanFalse = !viewModelDisplayLoadingLoadV;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    itemsVm = viewModel.getItems();
                }
            }
            // The close action depends only on which model is set (mask 0x9), so changes to items
            // or progress leave the toolbar alone.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    {
                        ToolbarBubbleListBinding.CloseAction refValue = this.closeAction;
                        if (refValue == null) {
                            refValue = new ToolbarBubbleListBinding.CloseAction();
                            this.closeAction = refValue;
                        }
                        viewModelCloseV = refValue.bind(viewModel);
                    }
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.listView, (viewModelDisplayLoadingLoadVBooleanFalseDisplayLoadingLoadVBooleanFalse));
            ViewBindingsKt.setVisibleOrGone(this.loadView, (viewModelDisplayLoadingLoadV));
        }
        // The adapter is set once, on a full rebind, ahead of setItems in the same pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.listView.setAdapter(MixedItemsAdapter.newInstance());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model passes null items to setItems.
            RecyclerViewBindingsKt.setItems(this.listView, (itemsVm));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setOnCloseAction(viewModelCloseV);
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
            // Only 0x8 is set. Every mask here includes it, so the first pass sets the adapter and
            // every value.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class CloseAction implements Function0<Unit> {
        private ToolbarBubbleViewModel viewModel;
        @Override
        public Unit invoke() {
            viewModel.close();
            return null;
        }
        /**
         * Reuses the cached instance for each model and returns null for a null model. invoke
         * forwards to close on the model bound last.
         */
        public ToolbarBubbleListBinding.CloseAction bind(ToolbarBubbleViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }
}
