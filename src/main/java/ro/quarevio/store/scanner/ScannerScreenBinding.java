/*
 * Binds the scanner screen by handing its work to a nested binding for the scanner switch. The
 * constructor wraps the switch view in its own binding and registers it as contained. The view
 * model set through setVariable reaches that nested binding during executeBindings, when the 0x1
 * flag is set. Invalidation and the pending-bindings check cover both bindings.
 */
package ro.quarevio.store.scanner;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import ro.quarevio.store.R;
import scanner.databinding.ScannerButtonStateBinding;

/**
 * scanner_screen's binding: the layout is the scanner's container and the scanner switch
 * (debug_scanner_switch), which is bound to the view model.
 */
public class ScannerScreenBinding extends ViewDataBinding {

    private ScannerViewModel viewModel;

    public final ScannerButtonStateBinding scannerSwitch;

    /**
     * Starts as -1, meaning all bits dirty, until the constructor's invalidateAll narrows it to
     * 0x1, the only bit executeBindings tests.
     */
    private long dirtyFlags = -1L;

    public ScannerScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        scannerSwitch = new ScannerButtonStateBinding(bindingComponent, root.findViewById(R.id.scannerSwitch));
        setContainedBinding(scannerSwitch);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (ScannerViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The nested binding is invalidated as well, so the switch's own views are refreshed in
        // the same rebind.
        scannerSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flags may be clear while the switch binding still has work pending, so
        // both are asked.
        return scannerSwitch.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock that invalidateAll sets them under,
        // so a bit set during a pass is not lost and schedules the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            scannerSwitch.setViewModel(viewModel);
        }
        // Runs after the view model has been passed on, so the switch binds against the current
        // model.
        executeBindingsOn(scannerSwitch);
    }
}
