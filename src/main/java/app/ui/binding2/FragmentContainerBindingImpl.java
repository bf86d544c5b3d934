/*
 * Ties activity_splash's frame and nav host view to a binding and keeps the splash view model
 * without drawing anything from it. The nav host is found by its id and the root by its tag.
 * Setting the view model marks nothing dirty, so executeBindings only clears the flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.BR;
import app.navigation2.SplashViewModel;
import ro.quarevio.store.R;

/**
 * activity_splash's binding: no view of the layout reads the view model.
 */
public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Maps navHostFragment's id to slot 1, so mapBindings finds it by id because it has no binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navHostFragment, 1);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root frame and 1 is the nav host from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        // Only stores the value: no dirty bit, no change notice and no rebind, because no view
        // depends on it.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set only so that hasPendingBindings reports true until the first pass clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate, so a binding pass only resets the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
