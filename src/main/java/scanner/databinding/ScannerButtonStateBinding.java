/*
 * Binds one Button to a ScannerSelectionViewModel. The enabled state and the dialog hookup come
 * from isScannerSwitchEnabled, the text from the current scanner name, and the visibility from
 * isMultipleScannerEnabled. The view model is observed as local field 0. Its change notifications
 * reach onFieldChange and set specific dirty bits, setViewModel sets bit 1, and invalidateAll sets
 * bit 8. executeBindings takes and clears the flags under the lock, then updates only the
 * properties whose mask overlaps a set bit.
 */
package scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.scanner.ui.ScannerTypeDialogKt;
import com.ixtafen.scanner.base.ScannerSelectionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScannerButtonStateBinding extends ScannerButtonBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means view model replaced or _all changed, bit 2 means currentScannerName, bit 4 means
     * multipleScannerEnabled and bit 8 means full rebind.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScannerButtonStateBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: bindings[0] is the button passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ScannerButtonStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed view model, which matches the index 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1, (Button) bindings[0]);
        this.dirtyFlags = -1;
        this.button.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is included in every mask tested in executeBindings, so a full rebind
            // refreshes all three properties.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only registered observable, so any other id is ignored.
                return onChangeViewModel((ScannerSelectionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ScannerSelectionViewModel ViewModel, int fieldId) {
        // An _all notification is treated like a replacement (bit 1), which every property mask
        // covers.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.currentScannerName) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.multipleScannerEnabled) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ScannerSelectionViewModel) variable);
        return true;
    }

    public void setViewModel(ScannerSelectionViewModel ViewModel) {
        // Moves observation to the new view model, so later property changes of the old one no
        // longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean ScannerSwitchEnabled;
        boolean MultipleScannerEnabled;
        long dirtyFlags;
        boolean z;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String CurrentScannerName = null;
        ScannerSelectionViewModel ViewModel = this.viewModel;
        // 15 covers every bit. Nothing is read when no flag is set.
        if ((dirtyFlags & 15) != 0) {
            String currentScannerName;
            // 11 is 8, 2 and 1. The name is reread only on a full rebind, a replacement or a name
            // change. A null view model yields null text.
            if ((dirtyFlags & 11) == 0 || ViewModel == null) {
                currentScannerName = null;
            } else {
                currentScannerName = ViewModel.getCurrentScannerName();
            }
            // 9 is 8 and 1. The switch flag has no notification bit of its own. For example, with
            // only bit 2 set, 2 & 9 is 0, so the enabled state is not reread.
            if ((dirtyFlags & 9) == 0 || ViewModel == null) {
                ScannerSwitchEnabled = false;
            } else {
                ScannerSwitchEnabled = ViewModel.isScannerSwitchEnabled();
            }
            // 13 is 8, 4 and 1: full rebind, multipleScannerEnabled change, or replacement.
            if ((dirtyFlags & 13) == 0 || ViewModel == null) {
                z = false;
            } else {
                z = ViewModel.isMultipleScannerEnabled();
            }
            boolean multipleScannerEnabled = z;
            CurrentScannerName = currentScannerName;
            MultipleScannerEnabled = multipleScannerEnabled;
        } else {
            MultipleScannerEnabled = false;
            ScannerSwitchEnabled = false;
        }
        if ((dirtyFlags & 9) != 0) {
            this.button.setEnabled(ScannerSwitchEnabled);
            // Uses the same mask as setEnabled and receives the view model even when it is null.
            ScannerTypeDialogKt.bindToView(this.button, ViewModel);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.button, CurrentScannerName);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.button, MultipleScannerEnabled);
        }
    }
}
