/*
 * Binds a chain card layout that has no variables. It only collects the card and its five child
 * views, and its bind pass does nothing but clear the pending flag.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.LinkButton;
import com.ixtafen.stores.ui.ChainImageView;

import injection.storefinder.ViewIds;

public class ChainCardBinding extends ChainCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // All five child views are found by ID into slots 1 to 5, and slot 0 is the root card
        // view, so mapBindings is asked for 6 slots.
        viewsWithIds.put(ViewIds.chainImage, 1);
        viewsWithIds.put(ViewIds.subtitleText, 2);
        viewsWithIds.put(ViewIds.titleText, 3);
        viewsWithIds.put(ViewIds.detailText, 4);
        viewsWithIds.put(ViewIds.linkButton, 5);
    }
    // views
    private final CardView cardView;
    private long dirtyFlags = -1L;

    public ChainCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ChainCardBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, since nothing is registered for change tracking, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ChainImageView) bindings[1]
                , (LinkButton) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit, so hasPendingBindings stays true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no values to bind, running a pass only zeroes the flags under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): initial bind
    flag mapping end*/
}
