/*
 * Binds a BaseTicketSelectionViewModel to a page made of a ToolbarView, a description text, an
 * item list, a loading indicator and a confirmation button. Property events on the model, observed
 * at local field 0, set dirty bits in onChangeViewModel. executeBindings consumes those bits and
 * updates only the linked views, while invalidateAll sets 0x400 to force a full pass and attach
 * the button's click listener. A button click goes to onClick, which calls onConfirmationClick.
 * The toolbar's close callback is a cached ToolbarCloseAction that calls onBackPressed on the
 * model bound last.
 */
package app.chain.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.coupon2.R;

import callback.ClickListener;

import kotlin.Unit;

public class ToolbarPageBinding extends ToolbarLayoutBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // contentContainer has no bound expression, so it is found by id and placed in fixed slot
        // 6, after the bound views in slots 0–5.
        sViewsWithIds.put(R.id.contentContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final com.ixtafen.core.ui.BubbleLoadView mLoadView;
    // variables
    @Nullable
    private app.chain.ui.ToolbarPageBinding.ToolbarCloseAction mCloseAction;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;
    // status bit managers
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.ticket.select.BaseTicketSelectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit layout: 0x1 whole object or new model, 0x2 baseLayoutResId, 0x4 layoutResId, 0x8
     * backAction, 0x10 toolbarTitle, 0x20 description, 0x40 items, 0x80 confirmationButtonText,
     * 0x100 confirmationEnabled, 0x200 inProgress; 0x400 is kept for invalidateAll. Unknown ids
     * return false.
     */
    private boolean onChangeViewModel(app.ticket.select.BaseTicketSelectionViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.baseLayoutResId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.layoutResId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.backAction) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.confirmationButtonText) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.confirmationEnabled) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public ToolbarPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 toolbar, 2 title text, 3 item list, 4 button, 5 loader, 6 content
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixtafen.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLoadView = (com.ixtafen.core.ui.BubbleLoadView) bindings[5];
        this.mLoadView.setTag(null);
        this.itemList.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full pass can attach it to backButton; onClick
        // ignores the id 1 it carries.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits; every read mask includes 0x400,
                // so the next pass rereads everything and reattaches the click listener.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ticket.select.BaseTicketSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.ticket.select.BaseTicketSelectionViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        // updateRegistration moves the property listener to the new model; bit 0x1, present in
        // every read mask, then refreshes all views and rebinds the cached close action.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means changes made during this pass set new
            // bits and cause another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        boolean viewModelConfirmationEnabled = false;
        int viewModelLayoutResId = 0;
        kotlin.jvm.functions.Function0 viewModelBackAction = null;
        java.lang.String viewModelToolbarTitle2 = null;
        java.lang.String viewModelDescription2 = null;
        java.lang.String viewModelConfirmationButtonText2 = null;
        // With a null model every local keeps its default: texts null, button disabled, loader
        // hidden, resource values 0, and both toolbar callbacks null.
        app.ticket.select.BaseTicketSelectionViewModel viewModel = mViewModel;
        java.util.List androidxRecyclerViewRecyclerViewAdapterItemsViewModelItems5 = null;
        boolean viewModelInProgress = false;
        app.chain.ui.ToolbarPageBinding.ToolbarCloseAction viewModelCloseAction = null;
        int viewModelBaseLayoutResId = 0;

        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConfirmationBtnEnabled()
                        viewModelConfirmationEnabled = viewModel.isConfirmationBtnEnabled();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarTitle()
                        viewModelToolbarTitle2 = viewModel.getToolbarTitle();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBackAction()
                        viewModelBackAction = viewModel.getBackAction();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription2 = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBaseLayoutResId()
                        viewModelBaseLayoutResId = viewModel.getBaseLayoutResId();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLayoutResId()
                        viewModelLayoutResId = viewModel.getLayoutResId();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConfirmationButtonText()
                        viewModelConfirmationButtonText2 = viewModel.getConfirmationButtonText();
                    }
            }
            // Depends only on 0x1 and 0x400, since the close action reads no single property; with
            // a null model this block is skipped and the toolbar gets a null close callback.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (viewModel != null) {
                        // reuse the cached close action, creating it on first use
                        if (mCloseAction == null) {
                            mCloseAction = new ToolbarCloseAction();
                        }
                        // Because the instance is reused, a toolbar still holding it calls
                        // onBackPressed on whichever model was bound last.
                        viewModelCloseAction = mCloseAction.bind(viewModel);
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        androidxRecyclerViewRecyclerViewAdapterItemsViewModelItems5 = viewModel.getItems();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInProgress()
                        viewModelInProgress = viewModel.isInProgress();
                    }
            }
        }
        // Runs only on a full invalidation, so the listener is attached once and not on each
        // property change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.backButton.setOnClickListener(mClickCallback);
        }
        // The button shows the confirmation text, and its enabled state follows
        // confirmationEnabled on a separate bit; e.g. a confirmationEnabled change sets 0x100,
        // which meets 0x501 but not 0x481, so only setEnabled runs.
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, viewModelConfirmationButtonText2);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.backButton.setEnabled(viewModelConfirmationEnabled);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.titleText.setText(viewModelDescription2);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            app.image.ViewBindingsKt.setVisibleOrGone(this.mLoadView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            app.recycler.RecyclerViewBindingsKt.setItems(this.itemList, androidxRecyclerViewRecyclerViewAdapterItemsViewModelItems5);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // baseLayoutResId goes through convertColorToDrawable, so its value is used as a color
            // int for the toolbar background; it is 0 with no model.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBaseLayoutResId));
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // layoutResId is handed to setContentColor unchanged.
            this.toolbarView.setContentColor(viewModelLayoutResId);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.toolbarView.setOnBackAction(viewModelBackAction);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.toolbarView.setOnCloseAction(viewModelCloseAction);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.toolbarView.setToolbarTitle(viewModelToolbarTitle2);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        app.ticket.select.BaseTicketSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once, so the null check and the call use the same model; with no
        // model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onConfirmationClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @SuppressWarnings("unused")
    public static class ToolbarCloseAction implements kotlin.jvm.functions.Function0<Unit>{
        private app.ticket.select.BaseTicketSelectionViewModel mViewModel;

        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * the toolbar as its close callback.
         */
        public ToolbarCloseAction bind(app.ticket.select.BaseTicketSelectionViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public Unit invoke() {
        this.mViewModel.onBackPressed();
        return null;
        }
    }
}
