/*
 * Binds a ShoppingListContentViewModel2 to the shopping-list screen: a toolbar, a swipe-to-refresh
 * layout holding a RecyclerView, an add button and a loading view. setViewModel registers the
 * model in observable slot 0, so its property notifications reach onChangeViewModel, which sets
 * one dirty bit per property. executeBindings then copies and clears the bits under the lock,
 * reads only the properties whose masks match and pushes them to the views. Bit 0x40, set by
 * invalidateAll, also wires the add button, the refresh listener, a new adapter and the toolbar
 * style. The nested Function0 classes carry the current model into the toolbar callbacks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.shoppinglist.content.ShoppingListContentToolbarView;

import app.databinding.BR;
import app.binding.ViewIds;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import callback.ClickListener;
import callback.RefreshListener;
import shoppinglist.content.ShoppingListAdapter;
import shoppinglist.content.ShoppingListContentViewModel2;
import app.styling.ButtonStyler;

import java.util.List;

public class ShoppingListContentBindingImpl extends ShoppingListContentBinding implements ClickListener.ViewClickCallback, RefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the contentFrame id to index 6 of the array that mapBindings fills; the constructor
        // casts that entry to the FrameLayout argument and does not clear its tag.
        sViewsWithIds.put(ViewIds.contentFrame, 6);
    }

    // views
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @NonNull
    private final View.OnClickListener onBackClickListener;
    // listeners
    @Nullable
    private ShoppingListContentBindingImpl.MoreClickListener moreClickListener;
    @Nullable
    private ShoppingListContentBindingImpl.MenuClickListener menuClickListener;
    @Nullable
    private ShoppingListContentBindingImpl.CloseClickListener closeClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x40, which
     * every mask in executeBindings contains, so the first pass reads all properties and runs all
     * setters.
     */
    private long mDirtyFlags = -1L;

    public ShoppingListContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: index 0 is the root layout, 1 to 5 are the bound views and 6 is
        // contentFrame.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ShoppingListContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, the only slot, which setViewModel fills
        // with the model.
        super(bindingComponent, view, 1
                , (FloatingActionButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (BubbleLoadView) bindings[5]
                , (FrameLayout) bindings[6]
                , (SwipeRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (ShoppingListContentToolbarView) bindings[1]
        );
        this.addFab.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingView.setTag(null);
        this.refreshLayout.setTag(null);
        this.itemsList.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(view);
        // The integers are source ids passed back to onClick and onRefresh; neither method reads
        // them.
        this.onBackClickListener = new ClickListener(this, 2);
        this.onRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending property bits. Nothing is lost, because
            // 0x40 is in every mask below, so the next pass reads every property and applies every
            // setter.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the view model; a change from any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShoppingListContentViewModel2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(@Nullable ShoppingListContentViewModel2 viewModel, int fieldId) {
        // Bits: 0x1 whole model, 0x2 toolbarElevation, 0x4 shoppingListName, 0x8 refreshing, 0x10
        // displayItems, 0x20 inProgress, 0x40 invalidateAll. BR._all uses 0x1, the same bit
        // setViewModel sets, and 0x1 is in every mask. Returning true lets the framework schedule
        // a rebind; unknown ids return false and cause none.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.toolbarElevation) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.shoppingListName) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.refreshing) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.displayItems) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShoppingListContentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShoppingListContentViewModel2 Variable) {
        // Moves the slot-0 observation from any previous model to this one. With null, nothing is
        // observed and the next pass hands the setters false, null and 0.
        updateRegistration(0, Variable);
        this.viewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        @Nullable ShoppingListContentViewModel2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps on the add button end here: the model's navigateToAddItem is called, or nothing
        // happens while no model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateToAddItem();
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        @Nullable ShoppingListContentViewModel2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Swipe gestures end here and call refreshListDefault. The spinner state is driven
        // separately, from the refreshing property under mask 0x49.
        if (viewModelJavaLangObjectNull) {


            viewModel.refreshListDefault();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copying and zeroing under the lock means a notification that arrives during the reads
        // below sets fresh bits and causes another pass, instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // localize variables for thread safety
        // viewModel
        @Nullable ShoppingListContentViewModel2 viewModel = this.viewModel;
        // viewModel.shoppingListName
        @Nullable String viewModelShoppingListName = null;
        // viewModel.refreshing
        boolean viewModelRefreshing = false;
        // viewModel.toolbarElevation
        float viewModelToolbarElevation = 0.0f;
        // viewModel.active
        boolean viewModelActive = false;
        // viewModel.displayItems
        @Nullable List viewModelDisplayItems = null;
        // viewModel.inProgress
        boolean viewModelInProgress = false;
        // toolbar click callbacks bound to viewModel
        @Nullable ShoppingListContentBindingImpl.MoreClickListener viewModelMoreClick = null;
        @Nullable ShoppingListContentBindingImpl.MenuClickListener viewModelMenuClick = null;
        @Nullable ShoppingListContentBindingImpl.CloseClickListener viewModelCloseClick = null;

        // 0x7f is the union of all seven bits, and each inner mask pairs one property bit with 0x1
        // and 0x40. Example: a refreshing notification sets 0x8. 0x8 & 0x49 is non-zero and every
        // other mask misses, so only isRefreshing is read and only refreshLayout.setRefreshing
        // runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // active and the three toolbar callbacks have no bit of their own: they are read only
            // when the model is replaced, _all fires or invalidateAll runs. With a null model the
            // callbacks stay null and active stays false.
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.active
                    viewModelActive = viewModel.isActive();

                    // Each listener is created once and then reused. bind retargets it, so a
                    // callback the toolbar already holds acts on whichever model was bound last.
                    if (this.moreClickListener == null) {
                        this.moreClickListener = new ShoppingListContentBindingImpl.MoreClickListener();
                    }
                    viewModelMoreClick = this.moreClickListener.bind(viewModel);

                    if (this.menuClickListener == null) {
                        this.menuClickListener = new ShoppingListContentBindingImpl.MenuClickListener();
                    }
                    viewModelMenuClick = this.menuClickListener.bind(viewModel);

                    if (this.closeClickListener == null) {
                        this.closeClickListener = new ShoppingListContentBindingImpl.CloseClickListener();
                    }
                    viewModelCloseClick = this.closeClickListener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shoppingListName
                    viewModelShoppingListName = viewModel.getShoppingListName();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.isRefreshing();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarElevation
                    viewModelToolbarElevation = viewModel.getToolbarElevation();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayItems
                    viewModelDisplayItems = viewModel.getDisplayItems();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.isInProgress();
                }
            }
        }
        // Runs only when 0x40 is set, which comes from invalidateAll, including the constructor's
        // call. Each such pass sets the listeners again and installs a fresh adapter from
        // ShoppingListAdapter.createAdapter, whose items then come from setItems under 0x51.
        if ((dirtyFlags & 0x40L) != 0) {
            // addFab
            {

                // Setter: setOnClickListener
                this.addFab.setOnClickListener(this.onBackClickListener);
            }
            // refreshLayout
            {

                // Setter: setOnRefreshListener
                this.refreshLayout.setOnRefreshListener(this.onRefreshListener);
            }
            // itemsList
            {


                this.itemsList.setAdapter(ShoppingListAdapter.createAdapter());
            }
            // toolbarView
            {

                ButtonStyler.applyStyle(this.toolbarView, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
                        false, false, false);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Setter: setVisibleOrGone
            ViewBindingsKt.setVisibleOrGone(this.loadingView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Setter: setRefreshing
            this.refreshLayout.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Passes the model's list as returned, or null while no model is set.
            RecyclerViewBindingsKt.setItems(this.itemsList, viewModelDisplayItems);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // View.setElevation exists only from API 21, so older builds skip the elevation.
            if (getBuildSdkInt() >= 21) {

                // Setter: setElevation
                this.toolbarView.setElevation(viewModelToolbarElevation);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Setter: setCloseButtonVisible
            this.toolbarView.setCloseButtonVisible(viewModelActive);

            // Setter: setOnCloseClick
            this.toolbarView.setOnCloseClick(viewModelCloseClick);

            // Setter: setOnMenuClick
            this.toolbarView.setOnMenuClick(viewModelMenuClick);

            // Setter: setOnMoreClick
            this.toolbarView.setOnMoreClick(viewModelMoreClick);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Setter: setTitle
            this.toolbarView.setTitle(viewModelShoppingListName);
        }
    }

    /**
     * Toolbar close callback: invoke calls navigateBack on the bound model. bind returns null for
     * a null model, so the toolbar gets no callback rather than one whose invoke would dereference
     * null.
     */
    public static class CloseClickListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        @Nullable
        private ShoppingListContentViewModel2 viewModel;

        public CloseClickListener bind(@Nullable ShoppingListContentViewModel2 Variable) {
            this.viewModel = Variable;
            return (viewModel) == (null) ? (null) : (this);
        }

        @Override
        public kotlin.Unit invoke() {

            viewModel.navigateBack();
            return kotlin.Unit.INSTANCE;


        }

    }

    /**
     * Toolbar menu callback; invoke calls openShare on the last bound model, and bind returns null
     * for a null model.
     */
    public static class MenuClickListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        @Nullable
        private ShoppingListContentViewModel2 viewModel;

        public MenuClickListener bind(@Nullable ShoppingListContentViewModel2 Variable) {
            this.viewModel = Variable;
            return (viewModel) == (null) ? (null) : (this);
        }

        @Override
        public kotlin.Unit invoke() {

            viewModel.openShare();
            return kotlin.Unit.INSTANCE;


        }

    }

    /**
     * Toolbar more callback; invoke calls showRefreshing on the last bound model, and bind returns
     * null for a null model.
     */
    public static class MoreClickListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        @Nullable
        private ShoppingListContentViewModel2 viewModel;

        public MoreClickListener bind(@Nullable ShoppingListContentViewModel2 Variable) {
            this.viewModel = Variable;
            return (viewModel) == (null) ? (null) : (this);
        }

        @Override
        public kotlin.Unit invoke() {

            viewModel.showRefreshing();
            return kotlin.Unit.INSTANCE;


        }

    }
}
