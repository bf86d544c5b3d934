/*
 * Binds a BonusSegmentationOverviewViewModel to a screen made of a toolbar, a recycler list and a
 * loading view. The model is registered as an observable in slot 0, so its field notifications set
 * separate dirty bits: 0x2 for helpClickAction, 0x4 for inProgress and 0x8 for items. Bit 0x1
 * marks a replaced model and 0x10 marks invalidateAll. executeBindings tests each bit together
 * with 0x1 and 0x10 so that it rewrites only the views tied to what changed. The adapter is
 * created only on a full invalidation, and later item lists are fed into that same adapter.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import app.databinding.BR;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import items.MixedItemsAdapter;
import bonus4.BonusSegmentationOverviewViewModel;

import java.util.List;

public class ToolbarListBindingImpl extends ToolbarOnlyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    private final BubbleLoadView mLoadView;
    // Reused close action, rebound to the current model on each binding pass
    private BackAction mCloseAction;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Null because all four views are located through their binding tags.
        sViewsWithIds = null;
    }

    public ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 holds the model's change registration made in
        // setModel; the toolbar comes from slot 1.
        super(bindingComponent, root, 1
            , (ToolbarView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        this.mLoadView = (BubbleLoadView) bindings[3];
        this.mLoadView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask tested in executeBindings (0x13, 0x11, 0x15,
                // 0x19), so one invalidation refreshes everything, and it is the only bit that
                // installs a new adapter.
                mDirtyFlags = 0x10L;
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
        // The variable id is BR.viewModel even though the setter is named setModel; other ids
        // return false.
        if (BR.viewModel == variableId) {
            setModel((BonusSegmentationOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(BonusSegmentationOverviewViewModel Model) {
        // Moves the slot 0 listener from the previous model to this one, so only the current
        // model's notifications reach onFieldChange; a null model leaves nothing observed.
        updateRegistration(0, Model);
        // Writes the viewModel field that the superclass provides, and executeBindings reads it
        // from there.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((BonusSegmentationOverviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model dirty; each of the three watched fields sets its own bit, and
     * any other field returns false, so no rebind is requested.
     */
    private boolean onModelFieldChanged(BonusSegmentationOverviewViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.helpClickAction) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes reported during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List ModelItems = null;
        boolean ModelIsInProgress20 = false;
        boolean viewModelIsInProgress20AndroidDatabindingViewGoneViewInvisible = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> ModelHelpClickAction = null;
        BackAction viewModelCloseAction = null;
        BonusSegmentationOverviewViewModel Model = viewModel;

        // 0x1f is the union of all five bits, so a pass with no dirty bits reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

                // The help action is read again on a model swap, a helpClickAction notification or
                // a full invalidation (0x13 = 0x10 | 0x2 | 0x1).
                if ((dirtyFlags & 0x13L) != 0) {
                    if (Model != null) {
                        // read model.helpClickAction
                        ModelHelpClickAction = Model.getHelpClickAction();
                    }
                }

                // The close action depends only on which model is bound, so only a swap or an
                // invalidation (0x11) rebinds it; with a null model it stays null and the
                // toolbar's close action is cleared.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (Model != null) {
                        if (mCloseAction == null) {
                            mCloseAction = new BackAction();
                        }
                        viewModelCloseAction = mCloseAction.bindModel(Model);
                    }
                }

                // Example: an inProgress notification sets 0x4 alone; 0x4 & 0x15 is nonzero, while
                // 0x4 & 0x13, 0x4 & 0x11 and 0x4 & 0x19 are all zero, so only the two visibility
                // calls run.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (Model != null) {
                            // read model.isInProgress
                            ModelIsInProgress20 = Model.isInProgress();
                        }

                        // read !model.isInProgress
                        viewModelIsInProgress20AndroidDatabindingViewGoneViewInvisible = !ModelIsInProgress20;
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (Model != null) {
                        // read model.items
                        ModelItems = Model.getItems();
                    }
                }
        }
        // The recycler gets the negated flag and the loading view gets the flag itself, so the two
        // always receive opposite values.
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.mRecyclerView, viewModelIsInProgress20AndroidDatabindingViewGoneViewInvisible);
            ViewBindingsKt.setVisibleOrGone(this.mLoadView, ModelIsInProgress20);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // A new adapter is set only on full invalidation, so setModel and item changes keep
            // the adapter that setItems feeds below.
            mRecyclerView.setAdapter(MixedItemsAdapter.newInstance());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model passes a null list to setItems.
            RecyclerViewBindingsKt.setItems(this.mRecyclerView, ModelItems);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The toolbar's back action receives the model's helpClickAction, or null when no
            // model is bound.
            this.toolbar.setOnBackAction(ModelHelpClickAction);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.toolbar.setOnCloseAction(viewModelCloseAction);
        }
    }

    /**
     * Wraps the bound model as a Kotlin Function0 so that the toolbar can call back into it; one
     * instance is kept and rebound on each swap.
     */
    public static class BackAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        private BonusSegmentationOverviewViewModel value;

        /**
         * Returns null for a null model, so the toolbar receives no action rather than one holding
         * a null model.
         */
        public BackAction bindModel(BonusSegmentationOverviewViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // Calls close on the model given to the last bindModel call.
            this.value.close();
            return null;
        }

    }
}
