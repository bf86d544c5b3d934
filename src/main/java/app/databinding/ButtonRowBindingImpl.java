/*
 * Binds an AddCardDisclaimerViewModel to a row layout that holds one action button. The view model
 * is observed as local field 0, so its property notifications come through onFieldChange to
 * onViewModelChanged, which sets dirty bits. executeBindings then reads getHolderVisibility to
 * show or hide the row and, on a full invalidation only, attaches the click listener. Clicks call
 * observeDisclaimerConfirmation on the view model that is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickHandlers;
import payment.ui.AddCardDisclaimerViewModel;
import app.image.ViewBindingsKt;

public class ButtonRowBindingImpl extends ButtonRowBinding implements ClickHandlers.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 view model replaced or all of its properties changed, 0x2 holderVisibility
     * changed, 0x4 full invalidation.
     */
    private long dirtyFlags = -1L;

    public ButtonRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes,
                viewsWithIds));
    }

    private ButtonRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed view model; slot 0 is the row layout and
        // slot 1 the button.
        super(bindingComponent, root, 1, (Button) bindings[1], (LinearLayout) bindings[0]);
        this.actionButton.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandlers(this, 1);
        invalidateAll();
    }

    /**
     * Returns true only for BR._all and BR.holderVisibility, which tells the framework a rebind is
     * needed; any other property id returns false and sets no bit.
     */
    private boolean onViewModelChanged(AddCardDisclaimerViewModel viewModel, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (BR.holderVisibility == fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddCardDisclaimerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddCardDisclaimerViewModel viewModel) {
        // Moves the change registration from the old view model to the new one (or drops it on
        // null) before storing it, so the old object stops setting flags here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        AddCardDisclaimerViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.observeDisclaimerConfirmation();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AddCardDisclaimerViewModel viewModel = this.viewModel;
        boolean viewModelRemoveMargins = false;

        // Any of the three bits re-reads visibility; after setViewModel(null) the flags are 0x1,
        // the null check skips the getter, and false reaches setVisibleOrGone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {

                viewModelRemoveMargins = viewModel.getHolderVisibility();
            }
        }
        // The same listener object is reattached on each full invalidation, not on view model
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.rowLayout, viewModelRemoveMargins);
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
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AddCardDisclaimerViewModel) object, fieldId);
        }
        return false;
    }

}
