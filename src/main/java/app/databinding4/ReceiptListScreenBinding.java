/*
 * Binds a receipt list view model to a screen made of a toolbar, a recycler list, an empty-state
 * title and a loading view, updating only the views whose inputs changed. Changes are recorded as
 * bits OR-ed into a shared dirty mask: setViewModel sets 0x1, property notifications from the
 * observed view model set further bits through onFieldChange, and invalidateAll sets 0x40.
 * executeBindings takes and clears the mask under the lock, reads the view model, derives extra
 * branch bits, then pushes values into each view whose bit group is set. RetryAction and
 * CloseAction are cached function objects that forward calls to the current view model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.receipts2.ReceiptListAdapter;
import app.receipts2.ReceiptListViewModel;
import app.recycler.RecyclerViewBindingsKt;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import java.util.List;


/**
 * Binds a {@link ReceiptListViewModel} to a list screen with a toolbar, a list,
 * an empty-state title and a loading view.
 */
public class ReceiptListScreenBinding extends ToolbarListBinding {

    private final static ViewDataBinding.IncludedLayouts INCLUDES = null;
    private final static SparseIntArray VIEW_IDS = null;

    private RetryAction retryAction;
    private CloseAction closeAction;

    // views
    private final BubbleLoadView loadView;
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReceiptListScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 views of the layout into an array whose indexes 0 to 4 are
        // read by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ReceiptListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the view model at field
        // id 0.
        super(bindingComponent,
            root,
            1,
            (TextView) bindings[3],
            (RecyclerView) bindings[2],
            (ToolbarView) bindings[1]);

        // Clearing the tags leaves the views without the layout tags that view lookup relied on.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadView = (BubbleLoadView) bindings[4];
        this.loadView.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        // Schedules the first full binding; invalidateAll overwrites the initial -1 mask with
        // 0x40, which every bit group except 0x500 includes.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for BR.viewModel, which tells the caller the variable belongs to this
        // binding.
        boolean populated = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReceiptListViewModel) value);
        } else {
            populated = false;
        }
        return populated;
    }


    public void setViewModel(ReceiptListViewModel viewModel) {
        // Registers the view model as observed field 0, so its property notifications reach
        // onFieldChange case 0.
        updateRegistration(0, viewModel);

        this.viewModel = viewModel;
        // The mask is shared with executeBindings, which may run on another thread, so every read
        // and write holds this lock.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List items = null;
        int loadMoreThresh = 0;
        boolean recyclerVisibility = false;
        boolean isListLoading = false;
        boolean titleVisibility = false;
        RetryAction actionRetry = null;
        CloseAction actionClose = null;
        boolean isFetchingInitial = false;
        boolean isListEmpty = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReceiptListViewModel viewModel = this.viewModel;
        // Bit map: 0x1 view model or all properties, 0x2 and 0x20 listEmpty, 0x4 items, 0x8
        // threshold, 0x10 inProgress, 0x40 full rebind; 0x80/0x100 mark isListEmpty false/true and
        // 0x200/0x400 mark isFetchingInitial false/true.
        if ((0x7fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x53L) != 0 && viewModel != null) {
                isListEmpty = viewModel.isListEmpty();
            }
            if ((dirtyFlags & 0x53L) != 0) {
                if (isListEmpty) {
                    // Example: items change on an empty, loading list gives 0x26; 0x26 & 0x53 is
                    // 0x2, so isListEmpty is true and 0x100 is added, later hiding the title
                    // because loading.
                    dirtyFlags |= 0x100L;

                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                // (!isListEmpty)
                recyclerVisibility = !isListEmpty;
            }
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                actionRetry = this.retryAction;
                if (actionRetry == null) {
                    actionRetry = new RetryAction();
                    this.retryAction = actionRetry;
                }
                actionRetry = actionRetry.withViewModel(viewModel);
                loadMoreThresh = viewModel.getPrefetchThreshold();
            }
            if ((dirtyFlags & 0x71L) != 0 && viewModel != null) {
                isFetchingInitial = viewModel.isListEmpty();
                if ((dirtyFlags & 0x71L) != 0) {
                    if (isFetchingInitial) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                actionClose = this.closeAction;
                if (actionClose == null) {
                    actionClose = new CloseAction();
                    this.closeAction = actionClose;
                }
                actionClose = actionClose.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                items = viewModel.getAllItems();
            }
            // 0x500 covers the two empty-list branches, the only cases where the loading state is
            // needed.
            if ((dirtyFlags & 0x500L) != 0 && viewModel != null) {
                isListLoading = viewModel.isInProgress();
                if ((dirtyFlags & 0x100L) != 0) {
                    // (isListLoading) == false
                    titleVisibility = !isListLoading;
                }
            }
            if ((dirtyFlags & 0x53L) != 0) {
                // shown only while the list is empty and not loading
                titleVisibility = isListEmpty && titleVisibility;
            }
            if ((dirtyFlags & 0x71L) != 0 && isFetchingInitial) {
                // The load view therefore shows only when the list is empty and loading, since
                // isFetchingInitial starts as isListEmpty.
                isFetchingInitial = isListLoading;
            }
        }

        if ((dirtyFlags & 0x53L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.titleText, titleVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadView, isFetchingInitial);
        }

        if ((dirtyFlags & 0x43L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, recyclerVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind, so setting a new view model keeps the existing adapter.
            this.recyclerView.setAdapter(ReceiptListAdapter.create());
        }
        if ((dirtyFlags & 0x45L) != 0) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, items);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingsKt.addLoadMoreListener(this.recyclerView, loadMoreThresh, actionRetry);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.toolbar.setOnCloseAction(actionClose);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already selects every view group.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((ReceiptListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true for recognised property ids, which asks for a rebind; unknown ids return false
     * and change nothing.
     */
    private boolean onViewModelFieldChanged(ReceiptListViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.listEmpty) {
            synchronized (this) {
                this.dirtyFlags |= 0x22L;
            }
            return true;
        } else if (fieldId == BR.items) {
            synchronized (this) {
                // PagedListViewModel's isListEmpty follows its items (it notifies no BR.listEmpty of its
                // own): a change of the items is also one of listEmpty (0x22).
                this.dirtyFlags |= 0x4L | 0x22L;
            }
            return true;
        } else if (fieldId == BR.loadMoreThreshold) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    /**
     * Passed to the toolbar as its close callback; invoke returns null in place of Unit.
     */
    public static class CloseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ReceiptListViewModel viewModel;

        @Override
        public kotlin.Unit invoke() {
            this.viewModel.navigateBack3();
            return null;
        }

        public CloseAction withViewModel(ReceiptListViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the toolbar then receives no action.
            return (viewModel == null ? null : this);
        }
    }



    /**
     * Passed to the load-more listener; invoke asks the current view model to load more items.
     */
    public static class RetryAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ReceiptListViewModel viewModel;

        @Override
        public kotlin.Unit invoke() {
            this.viewModel.loadMore();
            return null;
        }

        public RetryAction withViewModel(ReceiptListViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }
    }

}
