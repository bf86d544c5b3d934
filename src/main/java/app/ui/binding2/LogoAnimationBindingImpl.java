/*
 * Ties splash_screen's frame and logo to a binding. The logo is found by its id and the root by
 * its tag. The view model variable is kept untyped and never read, so a binding pass only clears
 * the flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import ro.quarevio.store.R;

/**
 * splash_screen's binding: the logo has no binding expression and no variable is read.
 */
public class LogoAnimationBindingImpl extends LogoAnimationBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is filled by looking up the logo's id, because the logo has no binding tag.
        sViewsWithIds.put(R.id.logo, 1);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public LogoAnimationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root frame and 1 is the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LogoAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The value is stored without a cast or a rebind, so any object is accepted under this
            // id.
            this.viewModel = variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit; it keeps hasPendingBindings true until the first pass.
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            // There is nothing to bind, so the pass just resets the flags.
            dirtyFlags = 0;
        }
    }
}
