/*
 * Binds a coordinator layout to a MainViewModel. The layout has a bottom-sheet handle, a tab
 * toolbar, a view pager and an included activated-offers screen. Three objects are observed, and
 * each change sets its own dirty bit: the tabs presenter read from the view model (local field 0),
 * the included SummaryListBinding (1) and the view model itself (2). executeBindings rereads only
 * the values whose masks meet a set bit and pushes them into sheet helpers on handleLayout. It
 * then hands the tabs to the included binding and finally runs that binding's own pending work. A
 * click on the handle calls clearOffers on the view model through the MainActions type.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtafen.core.ui.toolbars.ToolbarTabView;

import actions.MainActions;
import app.coupons.activated.ActivatedCouponsPresenter;
import callback.ClickListener;
import app.image.ViewBindingsKt;
import offersoverview.MainViewModel;
import ro.quarevio.store.R;
import app.searchbar.SeekListener;

public class MainTabsBinding extends MainTabsBindingBase implements ClickListener.ViewClickCallback {
    /**
     * The included layout sits inside slot 1, the handle layout, and its binding lands in slot 3
     * of the six slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    // Bits of the pending changes; all set until the first bind
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    static {
        includes.setIncludes(1, 
        new String[] { "activated_offers_screen" }, new int[] { 3 }, new int[] { R.layout.activated_offers_screen });
        sViewsWithIds = new SparseIntArray();
        // The drawer handle, toolbar and view pager are found by id at slots 2, 4 and 5. Slot 0 is
        // the coordinator root.
        sViewsWithIds.put(R.id.drawer_handle, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public MainTabsBinding(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private MainTabsBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 3 local fields are the tabs, the offers screen and the view model, matching the
        // three cases in onFieldChange.
        super(bindingComponent, root, 3
              , (SummaryListBinding) bindings[3]
              , (LinearLayout) bindings[1]
              , (CoordinatorLayout) bindings[0]
              , (View) bindings[2]
              , (ToolbarTabView) bindings[4]
              , (ViewPager2) bindings[5]
        );
        // Registers the included binding as contained in this one. hasPendingBindings,
        // invalidateAll and executeBindings also forward to it.
        setContainedBinding(this.offersScreen);
        this.handleLayout.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, which does not check it because this is the only
        // click listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included screen counts as pending here, since executeBindings is
        // what runs it.
        if (this.offersScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (238 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 32 is bit 0x20, which every mask in executeBindings contains. All values are
                // reread, and the click listener and peek-height setup runs again.
                dirtyFlags = 32;
        }
        // Also invalidates the included screen, so a full rebind reaches its views as well.
        this.offersScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // actions
        MainActions actionsClearOffers = this.viewModel;
        boolean actionsJavaLangObjectNull = (actionsClearOffers) != (null);


        if (actionsJavaLangObjectNull) {


            actionsClearOffers.clearOffers();
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTabsChanged((ActivatedCouponsPresenter) object, fieldId);
            case 1 :
                return onOffersScreenChanged((SummaryListBinding) object, fieldId);
            case 2 :
                return onViewModelChanged((MainViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * tabs is registered in executeBindings from viewModel.getTabs(), and only its whole-object
     * change, fieldId 0, is tracked.
     */
    private boolean onTabsChanged(final ActivatedCouponsPresenter Tabs, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onOffersScreenChanged(final SummaryListBinding OffersScreen,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which no value mask in executeBindings includes. It only makes
                    // hasPendingBindings true and causes a pass that ends in executeBindingsOn for
                    // the included screen.
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(final MainViewModel ViewModel, final int fieldId) {
        // fieldId 0 sets 0x4, which every value mask includes. fieldId 48 sets 0x8 and rereads
        // only hasOffers, and 47 sets 0x10 and rereads only showOffers.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final MainViewModel ViewModel) {
        // Local field 2 is the view model. Registering first moves change tracking from the
        // previous model to this one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change during the pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // tabs
        ActivatedCouponsPresenter tabs = null;
        boolean viewModelHasOffers = false;
        SeekListener viewModelSeekListener = null;
        int viewModelShowOffers = 0;
        MainViewModel viewModel = this.viewModel;
        // 0x3d is every bit except the offers-screen bit 0x2, so a change only inside the included
        // screen skips all reads here. For example, fieldId 47 gives 0x10, which passes 0x3d and
        // 0x34 only, so showOffers is reread and setSheetState is the only sheet call.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasOffers
                    viewModelHasOffers = viewModel.getHasOffers();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabs
                    tabs = viewModel.getTabs();
                }
                // Re-registers local field 0 each time this branch runs, so a different presenter
                // from the view model replaces the old one as the observed object. With a null
                // view model, tabs is null.
                updateRegistration(0, tabs);
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewModel != null) {
                    // read viewModel.seekListener
                    viewModelSeekListener = viewModel.getSeekListener();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showOffers
                    viewModelShowOffers = viewModel.getShowOffers();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Hands the tabs presenter, possibly null, to the included screen as its view model.
            this.offersScreen.setViewModel(tabs);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x20 comes only from invalidateAll or the initial -1L state, so the click
            // listener and peek height are set on full rebinds only.
            this.handleLayout.setOnClickListener(this.clickListener);
            ViewBindingsKt.setSheetPeekHeight(this.handleLayout, this.handleLayout.getResources().getDimension(R.dimen.keyline_62));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // With no view model, hasOffers stays false, showOffers stays 0 and the seek listener
            // stays null, and these defaults are still pushed.
            ViewBindingsKt.setSheetDraggable(this.handleLayout, viewModelHasOffers);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingsKt.setSheetState(this.handleLayout, viewModelShowOffers);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingsKt.bindBottomSheetCallback(this.handleLayout, viewModelSeekListener);
        }
        // Runs the included binding last, after setViewModel above has marked it dirty, so its
        // views show the new tabs in this same pass.
        ViewDataBinding.executeBindingsOn(this.offersScreen);
    }
}
