/*
 * Binds a container and a RecyclerView to a ScannerSelectionViewModel. The list's visibility
 * follows isMultipleScannerEnabled and its items follow getAvailableScannerTypeViewModels. Its
 * adapter is set from ScannerFragment2.create() only on a full rebind. The view model is observed
 * as local field 0. Notifications set one dirty bit per property, setViewModel sets bit 1 and
 * invalidateAll sets bit 8. executeBindings clears the flags under the lock and reapplies only
 * what the set bits cover.
 */
package scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import app.databinding.BR;
import com.ixtafen.scanner.base.ScannerSelectionViewModel;
import scanner.ScannerFragment2;

import java.util.List;

public class ScannerListBinding extends ScannerViewModelBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    /**
     * Bit 1 means view model replaced or _all, bit 2 means multipleScannerEnabled, bit 4 means
     * availableScannerTypeViewModels and bit 8 means full rebind.
     */
    private long dirtyFlags;
    private final RecyclerView recyclerView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScannerListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: bindings[0] is the container and bindings[1] is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching updateRegistration(0, ...) in setViewModel.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        // The container is mapped and untagged, but executeBindings never touches it again.
        this.container.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag((Object) null);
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
            // Bit 8 falls inside every mask in executeBindings, so the first pass sets the
            // adapter, the visibility and the items.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScannerSelectionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ScannerSelectionViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.multipleScannerEnabled) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.availableScannerTypeViewModels) {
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

    @Override
    public void setViewModel(ScannerSelectionViewModel ViewModel) {
        // Moves observation to the new view model before storing it, so the field-0 notifications
        // come from the current instance.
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
        boolean multipleScannerEnabled;
        long dirtyFlags;
        List availableScannerTypeViewModels;
        boolean z = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScannerSelectionViewModel ViewModel = this.viewModel;
        List list = null;
        if ((dirtyFlags & 15) != 0) {
            // 13 is 8, 4 and 1. A null view model or an unrelated change leaves the list null.
            if ((dirtyFlags & 13) == 0 || ViewModel == null) {
                availableScannerTypeViewModels = null;
            } else {
                availableScannerTypeViewModels = ViewModel.getAvailableScannerTypeViewModels();
            }
            // 11 is 8, 2 and 1. Otherwise z stays false.
            if (!((dirtyFlags & 11) == 0 || ViewModel == null)) {
                z = ViewModel.isMultipleScannerEnabled();
            }
            boolean multipleScannerEnabled2 = z;
            list = availableScannerTypeViewModels;
            multipleScannerEnabled = multipleScannerEnabled2;
        } else {
            multipleScannerEnabled = false;
        }
        // Only on a full rebind. In that pass the adapter is assigned before the items are passed.
        if ((dirtyFlags & 8) != 0) {
            this.recyclerView.setAdapter(ScannerFragment2.create());
        }
        if ((dirtyFlags & 11) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, multipleScannerEnabled);
        }
        if ((dirtyFlags & 13) != 0) {
            // Receives null when there is no view model.
            RecyclerViewBindingsKt.setItems(this.recyclerView, list);
        }
    }
}
