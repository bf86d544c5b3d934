/*
 * Binds the bubble-list layout to a BaseMoreMenuViewModel using Android data binding. A long bit
 * mask records what changed: 0x1 means the view model itself, 0x2 its items, 0x4 its inProgress
 * flag, and 0x8 a full rebind. Change callbacks and setViewModel set bits and ask for a rebind.
 * executeBindings later takes and clears the mask and updates only the views whose bits are set.
 * The action button routes clicks through onClick to the view model's logout confirmation.
 */
package app.ui.bubble;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.image.ViewBindingsKt;
import app.menu2.DiffItem;
import app.moremenu.BaseMoreMenuViewModel;
import app.databinding.BR;
import app.moremenu.R;
import app.recycler.RecyclerViewBindingsKt;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import ui.items.ItemAdapter;

import java.util.List;

public class BubbleListBindingImpl extends BubbleListBinding
        implements ClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.scrollView, 5);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public BubbleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: 0 is the root layout, 1 the recycler view, 2 the
        // button, 3 the load view, 4 the toolbar and 5 the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private BubbleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BubbleLoadView) bindings[3]
                , (Button) bindings[2]
                , (RecyclerView) bindings[1]
                , (NestedScrollView) bindings[5]
                , (ToolbarView) bindings[4]
        );
        // Clears the tags data binding used to locate these views, now that they are mapped.
        this.bubbleLoadView.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source id 1 is what onClick receives from this listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is in every mask executeBindings tests, so it already
            // covers all updates.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((BaseMoreMenuViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(BaseMoreMenuViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.items) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseMoreMenuViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseMoreMenuViewModel viewModel) {
        // Registers the model as local field 0, so its property changes arrive in onFieldChange
        // with id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes that arrive while views are
        // updating set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseMoreMenuViewModel viewModel = this.viewModel;
        boolean progress = false;
        List<DiffItem> items = null;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, so items are reread on a full rebind, a new model or an items
            // change. For example, an items change alone gives 0x2, which passes here but fails
            // the 0xd test, so the load view is left as is.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    progress = viewModel.isInProgress();
                }
            }
        }
        // With a null model, progress stays false, so the load view is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.bubbleLoadView, progress);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            // The adapter and click listener are set only on a full rebind, so one adapter
            // survives model and item updates.
            this.recyclerView.setAdapter(ItemAdapter.create());
        }
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, items);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BaseMoreMenuViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.triggerConfirmLogout();
        }
    }
}
