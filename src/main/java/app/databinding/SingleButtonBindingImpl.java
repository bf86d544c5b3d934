/*
 * Binds an ActionButton view model to a row layout holding one Button. Each rebind with a dirty
 * view model or full invalidation reads isAvailable to show or hide the row, and a full
 * invalidation also attaches the click listener. Clicks call performAction on the current view
 * model. The view model is not observed, so changes in isAvailable reach the row only through
 * another setViewModel or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickHandlers;
import payment.ui.ActionButton;
import app.image.ViewBindingsKt;

public class SingleButtonBindingImpl extends SingleButtonBinding implements ClickHandlers.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rowLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the row LinearLayout and 1 the Button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes,
                viewsWithIds));
    }

    private SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for property changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ActionButton) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActionButton viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ActionButton viewModel = this.viewModel;

        boolean viewModelNotNull = viewModel != null;
        // A click with no view model set does nothing.
        if (viewModelNotNull) {
            viewModel.performAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelRemoveMargins = false;
        ActionButton viewModel = this.viewModel;

        // Example: the first pass has flags 0x2 and no view model, so false reaches
        // setVisibleOrGone; a later setViewModel sets 0x1, and the row then follows isAvailable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelRemoveMargins = viewModel.isAvailable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.rowLayout, viewModelRemoveMargins);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached once per full invalidation; view model swaps reuse the listener, since
            // onItemClick reads the field at click time.
            this.button.setOnClickListener(clickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
