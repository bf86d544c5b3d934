/*
 * Binds a store-finder map layout to a StoreFinderMapViewModel. The constructor pulls the views
 * out of the inflated tree. setViewModel subscribes to the model and marks it dirty, and
 * onViewModelFieldChanged turns each reported property change into one bit of dirtyFlags.
 * executeBindings later takes a snapshot of those bits, re-reads only the model getters whose
 * masks overlap them and updates only the matching views. Primary-button clicks come back through
 * onClick, while the banner and toolbar callbacks are reusable action objects rebound to the
 * current model.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import app.image.ViewBindingsKt;
import kotlin.Unit;
import app.storefinder.StoreFinderMapViewModel;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.InfoBannerView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.databinding.BR;
import injection.storefinder.ViewIds;

public class BannerLayoutBinding extends ToolbarBaseBinding implements ClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots of the bindings array; only the map container is found by ID, and the
     * other views are found through the binding tags the layout gives them.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.mapContainer, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final InfoBannerView infoBanner;
    private final BubbleLoadView loadingView;
    // listeners
    private final View.OnClickListener clickListener;
    private ToolbarCloseAction toolbarCloseAction;
    private BannerCloseAction bannerCloseAction;
    private BannerLinkAction bannerLinkAction;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with only
     * the initial-bind bit 0x20; bits are always read and written under the instance lock.
     */
    private long dirtyFlags = -1L;

    public BannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 7 views into an array by slot: 0 root, 1 toolbar, 2 info banner, 3 and 4 the
        // two buttons, 5 loading view and 6 map container; the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private BannerLayoutBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (FragmentContainerView) bindings[6]
                , (ToolbarView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate these views, now that the views
        // are held in fields.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoBanner = (InfoBannerView) bindings[2];
        this.infoBanner.setTag(null);
        this.loadingView = (BubbleLoadView) bindings[5];
        this.loadingView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Schedules the first full bind; until it runs, no view has its listener, actions or
        // visibility set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StoreFinderMapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreFinderMapViewModel viewModel) {
        // Registers the model in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model, or null, refreshes
            // every bound view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StoreFinderMapViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openChainSelection();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChanged((StoreFinderMapViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelFieldChanged(StoreFinderMapViewModel viewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as replacing the
        // model. Each known property sets its own bit and returns true to request a rebind;
        // unknown ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.locationBannerShown) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.inZoomOut) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.primaryVisible) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change reported while the views update
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        StoreFinderMapViewModel viewModel = this.viewModel;
        // viewModel.isVisible()
        boolean viewModelIsVisible = false;
        // viewModel.isSecondaryVisible()
        boolean viewModelIsSecondaryVisible = false;
        // viewModel.isInfoVisible()
        boolean viewModelIsInfoVisible = false;
        // viewModel.isPrimaryVisible()
        boolean viewModelIsPrimaryVisible = false;
        // viewModel.isLoading()
        boolean viewModelIsLoading = false;
        // toolbarCloseAction.bind(viewModel)
        ToolbarCloseAction toolbarCloseActionBindViewModel = null;
        // bannerLinkAction.bind(viewModel)
        BannerLinkAction bannerLinkActionBindViewModel = null;
        // bannerCloseAction.bind(viewModel)
        BannerCloseAction bannerCloseActionBindViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With a null model the locals keep false and null, so the views below receive false
        // visibility and null actions.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Each mask is the model bit 0x1, plus the initial bit 0x20, plus at most one property
            // bit. For example, an inProgress change sets 0x10: 0x10 & 0x31 is nonzero, so
            // isInProgress is read and the loading view updated, while 0x10 & 0x29 is zero, so the
            // primary button is left alone.
            if ((dirtyFlags & 0x21L) != 0) {
                // The three action objects are created once and rebound to the current model on
                // each pass, so the banner and toolbar keep receiving the same instances.
                if (bannerLinkAction == null) {
                    bannerLinkAction = new BannerLinkAction();
                }
                bannerLinkActionBindViewModel = bannerLinkAction.bind(viewModel);

                if (toolbarCloseAction == null) {
                    toolbarCloseAction = new ToolbarCloseAction();
                }
                toolbarCloseActionBindViewModel = toolbarCloseAction.bind(viewModel);

                if (bannerCloseAction == null) {
                    bannerCloseAction = new BannerCloseAction();
                }
                bannerCloseActionBindViewModel = bannerCloseAction.bind(viewModel);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // The primary button's visibility comes from hasMultipleChains.
                viewModelIsPrimaryVisible = viewModel.hasMultipleChains();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                viewModelIsLoading = viewModel.isInProgress();
            }
            if ((dirtyFlags & 0x23L) != 0) {
                viewModelIsInfoVisible = viewModel.isLocationBannerShown();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                viewModelIsSecondaryVisible = viewModel.isInZoomOut();
            }
        }
        // The listener is attached only on the initial bind; it reads the current model at click
        // time, so a later model change needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, viewModelIsPrimaryVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelIsSecondaryVisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // (The root's style call, ViewBindingsKt.applyStyleAttributes over a viewModel.isVisible(), is
            // left out: neither the adapter nor that getter is anywhere in the tree; the layout has no such attribute.)
            this.infoBanner.setOnCloseAction(bannerCloseActionBindViewModel);
            this.infoBanner.setOnLinkAction(bannerLinkActionBindViewModel);
            this.toolbar.setOnCloseAction(toolbarCloseActionBindViewModel);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.infoBanner, viewModelIsInfoVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadingView, viewModelIsLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is still set, including the initial-bind bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set, yet every mask in executeBindings includes 0x20, so
                // the next pass re-reads every value and reattaches the click listener.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Adapts the model's hideLocationBanner to the Kotlin no-argument callback that the info
     * banner's close action takes.
     */
    public static class BannerCloseAction implements Function0<Unit> {
        private StoreFinderMapViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.hideLocationBanner();
            return Unit.INSTANCE;
        }

        /**
         * Returns null for a null model, so the view receives no action rather than one whose
         * invoke would dereference null.
         */
        public BannerCloseAction bind(StoreFinderMapViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as BannerCloseAction, forwarding the toolbar's close to navigateBack.
     */
    public static class ToolbarCloseAction implements Function0<Unit> {
        private StoreFinderMapViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.navigateBack();
            return Unit.INSTANCE;
        }

        public ToolbarCloseAction bind(StoreFinderMapViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards the banner's link tap to openEmptySearch; bind follows the same null rule as the
     * other two actions.
     */
    public static class BannerLinkAction implements Function0<Unit> {
        private StoreFinderMapViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.openEmptySearch();
            return Unit.INSTANCE;
        }

        public BannerLinkAction bind(StoreFinderMapViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isInfoVisible()
        flag 2 (0x4L): viewModel.isSecondaryVisible()
        flag 3 (0x8L): viewModel.isPrimaryVisible()
        flag 4 (0x10L): viewModel.isLoading()
        flag 5 (0x20L): initial bind
    flag mapping end*/
}
