/*
 * Binds a SandboxMainViewModel to a menu screen made of a toolbar and eighteen buttons. Each
 * button gets its own ViewClickListener carrying a number from 1 to 18. A click arrives in
 * onItemClick, which switches on that number and calls the matching view-model method. The only
 * displayed value is the toolbar title, which is refreshed when the view model is replaced or
 * sends a whole-object change. In dirtyFlags, bit 2 (set by invalidateAll in the constructor)
 * attaches the listeners, and bit 1 marks the title for rereading.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import main.SandboxMainViewModel;
import app.ui.text.TextResource;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import ui.listeners.ViewClickListener;

/**
 * The buttons, the toolbar and the viewModel field come from MenuBindingBase. Implementing
 * ItemClickCallback lets every listener below report its clicks to this object.
 */
public class MenuBinding extends MenuBindingBase implements ViewClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * This is null, so no view is looked up by id and mapBindings finds all twenty views through
     * their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * There is one listener per button, and the number in the field's name is the position passed
     * to onItemClick. For example, listener3 sits on cartButton and leads to openCart. The fields
     * are declared out of numeric order, which has no effect because listeners are matched by
     * number.
     */
    private final View.OnClickListener listener10;
    private final View.OnClickListener listener18;
    private final View.OnClickListener listener8;
    private final View.OnClickListener listener16;
    private final LinearLayout rootLayout;
    private final View.OnClickListener listener6;
    private final View.OnClickListener listener14;
    private final View.OnClickListener listener4;
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener13;
    private final View.OnClickListener listener11;
    private final View.OnClickListener listener9;
    private final View.OnClickListener listener7;
    private final View.OnClickListener listener5;
    private final View.OnClickListener listener17;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener15;
    private final View.OnClickListener listener12;
    private final View.OnClickListener listener2;
    /**
     * Bits of pending work: 1 means the view model was replaced or sent a whole-object change, and
     * 2 means full invalidation. It starts at -1, and invalidateAll in the constructor resets it
     * to 2.
     */
    private long dirtyFlags = -1L;

    public MenuBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots: index 0 is the root LinearLayout, 1 is the toolbar, and 2 to 19
        // are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    /**
     * Only BR._all sets a bit. A notification for a single property returns false and schedules no
     * rebind, so the toolbar title is refreshed only by a whole-object change or a new view model.
     */
    private boolean onChangeViewModel(SandboxMainViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel id. Any other id returns false, so callers can tell the variable
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SandboxMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model as observable slot 0 and sets bit 1 so the title is reread. It then
     * notifies this binding's own observers and schedules a pass. Passing null unregisters the
     * slot, and the next pass sets a null toolbar title.
     */
    public void setViewModel(@Nullable SandboxMainViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a click by the number given to the listener that fired. Each case reads the
     * viewModel field once into a local and does nothing when it is null. A position outside 1 to
     * 18 matches no case and is ignored. For example, listener15 is on crashButton, so tapping
     * that button calls onCrashButtonClick.
     */
    @Override
    public final void onItemClick(int position, View view) {

        switch (position) {
            case 1: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openPrivacy();
                }

                break;
            }
            case 2: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openLicenses();
                }

                break;
            }
            case 3: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openCart();
                }

                break;
            }
            case 4: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openSettings();
                }

                break;
            }
            case 5: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openFeedback();
                }

                break;
            }
            case 6: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openOrders();
                }

                break;
            }
            case 7: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openNotifications();
                }

                break;
            }
            case 8: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openHelp();
                }

                break;
            }
            case 9: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openLogin();
                }

                break;
            }
            case 10: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openProfile();
                }

                break;
            }
            case 11: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openWallet();
                }

                break;
            }
            case 12: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openAbout();
                }

                break;
            }
            case 13: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openSupport();
                }

                break;
            }
            case 14: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openCheckout();
                }

                break;
            }
            case 15: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.onCrashButtonClick();
                }

                break;
            }
            case 16: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openSearch();
                }

                break;
            }
            case 17: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openHome();
                }

                break;
            }
            case 18: {

                SandboxMainViewModel viewModel = MenuBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.openDebugMenu();
                }

                break;
            }
        }
    }

    /**
     * The bits are copied and cleared under the lock, so changes that arrive during the pass are
     * kept for the next one. Mask 3 (bit 1 or 2) rereads the title and sets it on the toolbar,
     * while bit 2 alone attaches all eighteen listeners.
     */
    @Override
    protected void executeBindings() {
        TextResource viewModelTitle = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SandboxMainViewModel viewModel = this.viewModel;

        // With a null view model the title stays null, and null is passed to setToolbarTitle.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read ViewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass and
        // on each full invalidation, not when the view model changes.
        if ((dirtyFlags & 2) != 0) {


            // Each button gets the listener whose number is its case in onItemClick: privacy 1,
            // licenses 2, cart 3, settings 4, feedback 5, orders 6, notifications 7, help 8, login
            // 9, profile 10, wallet 11, about 12, support 13, checkout 14, crash 15, search 16,
            // home 17, debug menu 18.
            this.crashButton.setOnClickListener(this.listener15);

            this.settingsButton.setOnClickListener(this.listener4);
            this.aboutButton.setOnClickListener(this.listener12);
            this.helpButton.setOnClickListener(this.listener8);
            this.licensesButton.setOnClickListener(this.listener2);
            this.feedbackButton.setOnClickListener(this.listener5);
            this.debugMenuButton.setOnClickListener(this.listener18);


            this.privacyButton.setOnClickListener(this.listener1);
            this.homeButton.setOnClickListener(this.listener17);
            this.profileButton.setOnClickListener(this.listener10);
            this.cartButton.setOnClickListener(this.listener3);
            this.ordersButton.setOnClickListener(this.listener6);
            this.walletButton.setOnClickListener(this.listener11);
            this.supportButton.setOnClickListener(this.listener13);
            this.checkoutButton.setOnClickListener(this.listener14);
            this.searchButton.setOnClickListener(this.listener16);
            this.notificationsButton.setOnClickListener(this.listener7);
            this.loginButton.setOnClickListener(this.listener9);
        }
        // The title is written under the same mask as its read, so it is set only when it was just
        // read.
        if ((dirtyFlags & 3) != 0) {

            this.toolbar.setToolbarTitle(viewModelTitle);
        }
    }

    /**
     * Returns true while bit 1 or bit 2 is waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the pending bits with 2. Bit 2 also falls inside the title mask 3, so a full pass
     * both attaches the listeners and refreshes the title.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the view model registered in setViewModel. No other slot exists, because the
     * superclass gets a localFieldCount of 1.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SandboxMainViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Casts the mapped views and passes the eighteen buttons and the toolbar to the superclass in
     * the order it expects. The root LinearLayout is kept in this class.
     */
    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[16]
                , (Button) bindings[5]
                , (Button) bindings[13]
                , (Button) bindings[9]
                , (Button) bindings[3]
                , (Button) bindings[6]
                , (Button) bindings[19]
                , (Button) bindings[2]
                , (Button) bindings[18]
                , (Button) bindings[11]
                , (Button) bindings[4]
                , (Button) bindings[7]
                , (Button) bindings[12]
                , (Button) bindings[14]
                , (Button) bindings[15]
                , (Button) bindings[17]
                , (Button) bindings[8]
                , (Button) bindings[10]
                , (ToolbarView) bindings[1]
        );
        // Tags are cleared after mapping so the views no longer carry the binding tags used to
        // find them.
        this.crashButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.settingsButton.setTag(null);
        this.aboutButton.setTag(null);
        this.helpButton.setTag(null);
        this.licensesButton.setTag(null);
        this.feedbackButton.setTag(null);
        this.debugMenuButton.setTag(null);

        this.privacyButton.setTag(null);
        this.homeButton.setTag(null);
        this.profileButton.setTag(null);
        this.cartButton.setTag(null);
        this.ordersButton.setTag(null);
        this.walletButton.setTag(null);
        this.supportButton.setTag(null);
        this.checkoutButton.setTag(null);
        this.searchButton.setTag(null);
        this.notificationsButton.setTag(null);
        this.loginButton.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view for later lookup. The numbered listeners are
        // built next, and invalidateAll comes last, so the first pass can use every listener
        // field.
        setRootTag(root);
        // listeners
        this.listener10 = new ViewClickListener(this, 10);
        // The number here must equal the onItemClick case for the button that receives this
        // listener in executeBindings. Changing one without the other sends the click to a
        // different action.
        this.listener18 = new ViewClickListener(this, 18);
        this.listener8 = new ViewClickListener(this, 8);
        this.listener16 = new ViewClickListener(this, 16);
        this.listener6 = new ViewClickListener(this, 6);
        this.listener14 = new ViewClickListener(this, 14);
        this.listener4 = new ViewClickListener(this, 4);
        this.listener1 = new ViewClickListener(this, 1);
        this.listener13 = new ViewClickListener(this, 13);
        this.listener11 = new ViewClickListener(this, 11);
        this.listener9 = new ViewClickListener(this, 9);
        this.listener7 = new ViewClickListener(this, 7);
        this.listener5 = new ViewClickListener(this, 5);
        this.listener17 = new ViewClickListener(this, 17);
        this.listener3 = new ViewClickListener(this, 3);
        this.listener15 = new ViewClickListener(this, 15);
        this.listener12 = new ViewClickListener(this, 12);
        this.listener2 = new ViewClickListener(this, 2);
        // invalidate target
        invalidateAll();
    }
}
