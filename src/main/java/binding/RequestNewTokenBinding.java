/*
 * Ties activity_request_new_token's views to a data binding: the root FrameLayout and the nav host
 * are taken from the mapped views array. Setting the view model or invalidating only raises bits
 * in dirtyFlags and requests a rebind. executeBindings then just clears those bits, so
 * hasPendingBindings turns false after each pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.databinding.BR;
import core.mvvm.DefaultViewModel;
import ro.quarevio.store.R;

/**
 * Binding of activity_request_new_token: the host of the sign-in graph and the screen's view model
 * (nothing of the layout is bound to it).
 */
public class RequestNewTokenBinding extends ViewDataBinding {

    /**
     * Gives views found by id their slot in the bindings array: the nav host gets slot 1, while
     * slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navHostFragment, 1);
    }

    @NonNull
    public final FragmentContainerView navHostFragment;

    private final FrameLayout rootLayout;

    protected DefaultViewModel viewModel;

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 after a new view model, 0x2 after
     * invalidateAll; -1 sets every bit.
     */
    private long dirtyFlags = -1L;

    public RequestNewTokenBinding(DataBindingComponent bindingComponent, View root) {
        // Maps into an array of 2 slots: index 0 is the root layout, index 1 is the
        // navHostFragment view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RequestNewTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navHostFragment = (FragmentContainerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DefaultViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DefaultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 0x1 bit is replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view of the layout reads the view model; only the pending flags are cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
