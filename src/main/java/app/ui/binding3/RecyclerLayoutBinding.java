/*
 * Binds a DeeplinksViewModel to a recycler view inside a linear layout. The list shows getItems,
 * and a full rebind installs the adapter from DeeplinkItemFactory and applies the container style.
 * Changes to the items or layout properties mark dirty bits and schedule a rebind; executeBindings
 * reads and clears them, then resets the item list. The recyclerView and viewModel fields come
 * from the RecyclerBinding superclass and are filled by the constructor and setViewModel.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplinks.DeeplinkItemFactory;
import app.deeplinks.DeeplinksViewModel;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;
import app.databinding.BR;
import java.util.List;

import app.styling.ButtonStyler;

public class RecyclerLayoutBinding extends RecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    /**
     * Bit 1 is a new view model or its items property, bit 2 its layout property, and bit 4 a full
     * rebind.
     */
    private long mDirtyFlags;

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: the container at index 0 and the recycler view at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(DeeplinksViewModel deeplinksViewModel, int i) {
        // Returning true makes the base class schedule a rebind; other property ids are ignored.
        if (i == BR.items) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != BR.layout) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((DeeplinksViewModel) obj);
        return true;
    }

    public void setViewModel(DeeplinksViewModel deeplinksViewModel) {
        // Slot 0 is the single observed field; registering moves observation away from any
        // previous view model.
        updateRegistration(0, deeplinksViewModel);
        this.viewModel = deeplinksViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        DeeplinksViewModel deeplinksViewModel;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 7 covers all three bits, so a layout change also fetches and reapplies the items.
        // For flags 2, 2 & 7 = 2 and getItems runs. A null view model leaves the list null.
        long viewModelFlags = flags & 7;
        List<DiffItem> list = null;
        if (!(viewModelFlags == 0 || (deeplinksViewModel = this.viewModel) == null)) {
            list = deeplinksViewModel.getItems();
        }
        // bit 4 is only set by invalidateAll, so static setup runs once per full rebind
        if ((flags & 4) != 0) {
            ButtonStyler.applyStyle(this.container, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.recyclerView.setAdapter(DeeplinkItemFactory.newInstance());
        }
        // Runs after the adapter setup above, so on a full rebind the adapter is installed before
        // items are applied.
        if (viewModelFlags != 0) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, list);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (RecyclerView) objArr[1]);
        // Replaced by 4 when invalidateAll runs at the end of this constructor, leaving a full
        // rebind pending.
        this.mDirtyFlags = -1;
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((DeeplinksViewModel) obj, fieldId);
    }
}
