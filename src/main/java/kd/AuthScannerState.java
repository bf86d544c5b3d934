/*
 * A hand-written data binding for a layout with no bound expressions: it keeps the view model it
 * is given and tracks only whether a rebind is pending.
 */
package kd;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import od.AuthScannerViewModel;

/**
 * fragment_auth_scanner's binding (the sign-in scanner): the layout is the scanner's container; no
 * view reads the view model.
 */
public class AuthScannerState extends ViewDataBinding {

    private AuthScannerViewModel viewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to zero.
     */
    private long dirtyFlags = -1L;

    public AuthScannerState(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false, meaning it was not
        // used.
        if (BR.viewModel == variableId) {
            this.viewModel = (AuthScannerViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Zero local fields were passed to super, so no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
