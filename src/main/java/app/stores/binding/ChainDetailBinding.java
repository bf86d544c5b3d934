/*
 * Binds a chain detail screen to a ChainDetailViewModel. The model's chain, texts, list of items,
 * empty state and visibility switches drive the views, and share, add and toolbar-close events go
 * back to the model. setViewModel registers the model in slot 0, and each reported property change
 * sets one bit of dirtyFlags. executeBindings re-reads only the getters and updates only the views
 * whose masks overlap the collected bits. Bit 0x400 marks the initial bind, on which the listeners
 * and the recycler adapter are attached.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.chains.ChainAdapters;
import kotlin.jvm.functions.Function0;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.stores.detail.ChainDetailViewModel;

import com.ixtafen.core.ui.DividerView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainImageView;

import app.databinding.BR;
import injection.storefinder.ViewIds;

import java.util.List;

public class ChainDetailBinding extends ShoppingListsOverviewBinding implements ClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the empty-state layout is found by ID, into slot 12; the other slots come from the
        // layout's binding tags, giving 13 slots in all.
        viewsWithIds.put(ViewIds.emptyLayout, 12);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private CloseAction closeAction;
    private long dirtyFlags = -1L;

    public ChainDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private ChainDetailBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the toolbar, 2 the logo, 3, 4, 5 and 7 text views, 6 and 9 dividers, 8 the
        // recycler, 10 and 11 buttons and 12 the layout; a cast that does not match the inflated
        // view type throws ClassCastException.
        super(bindingComponent, root, 1
                , (Button) bindings[11]
                , (LinearLayout) bindings[12]
                , (ChainImageView) bindings[2]
                , (Button) bindings[10]
                , (RecyclerView) bindings[8]
                , (DividerView) bindings[9]
                , (DividerView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ToolbarView) bindings[1]
        );
        // Clears the tags mapBindings used to find these views; the slot-12 layout, found by ID,
        // is not among them.
        this.addButton.setTag(null);
        this.chainLogo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        this.listsRecycler.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyTitleText.setTag(null);
        this.emptySubtitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Sets the initial bit, so the first pass attaches the listeners and adapter and reads
        // every value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ChainDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChainDetailViewModel viewModel) {
        // Subscribes slot 0 to the new model so its changes reach onFieldChange, then sets bit
        // 0x1, which every mask in executeBindings includes.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // A click while no model is set is dropped, and an id other than 1 or 2 matches neither
        // case.
        switch (callbackId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChainDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChainDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChanged((ChainDetailViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelFieldChanged(ChainDetailViewModel viewModel, int fieldId) {
        // Each property maps to one bit from 0x2 up to 0x200, in the order of the flag mapping
        // below. BR._all sets the model bit 0x1 so everything refreshes, and unknown ids return
        // false without a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.chain) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.empty) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.emptySubtitle) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSecondaryActions) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.lists) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.shareVisible) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so changes reported during the pass set
        // new bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        ChainDetailViewModel viewModel = this.viewModel;
        // viewModel.isEmpty()
        boolean viewModelIsEmpty = false;
        // viewModel.getChain()
        Chain viewModelGetChain = null;
        // viewModel.getSubtitle()
        String viewModelGetSubtitle = null;
        // viewModel.getTitle()
        String viewModelGetTitle = null;
        // viewModel.isSelected()
        boolean viewModelIsSelected = false;
        // viewModel.getEmptySubtitle()
        String viewModelGetEmptySubtitle = null;
        // viewModel.isShowSecondaryActions()
        boolean viewModelIsShowSecondaryActions = false;
        // viewModel.isShareVisible()
        boolean viewModelIsShareVisible = false;
        // viewModel.getLists()
        List viewModelGetLists = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // closeAction.bind(viewModel)
        CloseAction closeActionBindViewModel = null;

        // With a null model every local stays false or null, so the views are given those values
        // and the toolbar's close action is set to null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Each mask is 0x401 plus one property bit. For example, a lists change sets 0x100:
            // 0x100 & 0x501 is nonzero, so getLists is read and setItems runs, while 0x100 & 0x421
            // is zero, so the add button and empty subtitle are untouched.
            if ((dirtyFlags & 0x421L) != 0) {
                viewModelIsEmpty = viewModel.isEmpty();
            }
            if ((dirtyFlags & 0x401L) != 0) {
                // One CloseAction is created on first need and rebound whenever the model bit or
                // the initial bit is set.
                if (closeAction == null) {
                    closeAction = new CloseAction();
                }
                closeActionBindViewModel = closeAction.bind(viewModel);
            }
            if ((dirtyFlags & 0x411L) != 0) {
                viewModelIsSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 0x441L) != 0) {
                viewModelGetEmptySubtitle = viewModel.getEmptySubtitle();
            }
            if ((dirtyFlags & 0x409L) != 0) {
                viewModelGetTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x403L) != 0) {
                viewModelGetChain = viewModel.getChain();
            }
            if ((dirtyFlags & 0x481L) != 0) {
                viewModelIsShowSecondaryActions = viewModel.isShowSecondaryActions();
            }
            if ((dirtyFlags & 0x405L) != 0) {
                viewModelGetSubtitle = viewModel.getSubtitle();
            }
            if ((dirtyFlags & 0x501L) != 0) {
                viewModelGetLists = viewModel.getLists();
            }
            if ((dirtyFlags & 0x601L) != 0) {
                viewModelIsShareVisible = viewModel.isShareVisible();
            }
        }
        // Listeners and the adapter are set only on the initial bind; the listeners read the model
        // at click time, so a new model does not need them reattached.
        if ((dirtyFlags & 0x400L) != 0) {
            this.addButton.setOnClickListener(secondClickListener);
            this.shareButton.setOnClickListener(firstClickListener);
            this.listsRecycler.setAdapter(ChainAdapters.createAdapter());
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The one empty flag shows or hides both the add button and the empty subtitle.
            ViewBindingsKt.setVisibleOrGone(this.addButton, viewModelIsEmpty);
            ViewBindingsKt.setVisibleOrGone(this.emptySubtitleText, viewModelIsEmpty);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            this.chainLogo.setChain(viewModelGetChain);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.shareButton, viewModelIsShareVisible);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // One flag drives four views together: the recycler, both dividers and the title text.
            ViewBindingsKt.setVisibleOrGone(this.listsRecycler, viewModelIsShowSecondaryActions);
            ViewBindingsKt.setVisibleOrGone(this.topDivider, viewModelIsShowSecondaryActions);
            ViewBindingsKt.setVisibleOrGone(this.bottomDivider, viewModelIsShowSecondaryActions);
            ViewBindingsKt.setVisibleOrGone(this.titleText, viewModelIsShowSecondaryActions);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            RecyclerViewBindingsKt.setItems(this.listsRecycler, viewModelGetLists);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetTitle);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, viewModelIsSelected);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.emptyTitleText, viewModelGetSubtitle);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.emptySubtitleText.setText(viewModelGetEmptySubtitle);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Receives null when the model is null, because bind returns null for a null model.
            this.toolbar.setOnCloseAction(closeActionBindViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x400, so this forces a full re-read,
                // reattaches both listeners and calls ChainAdapters.createAdapter again.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }
    /**
     * Adapts the model's onCloseClicked to the Kotlin no-argument callback that the toolbar's
     * close action takes; bind returns null for a null model, so no action is installed.
     */
    public static class CloseAction implements Function0<Unit> {
        private ChainDetailViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.onCloseClicked();
            return null;
        }

        public CloseAction bind(ChainDetailViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.chain
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.selected
        flag 5 (0x20L): viewModel.empty
        flag 6 (0x40L): viewModel.emptySubtitle
        flag 7 (0x80L): viewModel.showSecondaryActions
        flag 8 (0x100L): viewModel.lists
        flag 9 (0x200L): viewModel.shareVisible
        flag 10 (0x400L): initial bind
    flag mapping end*/
}
