/*
 * Binds the benefits header from a ListHeaderItem: a title plus a RecyclerView of its items.
 * invalidateAll sets bit 2, which installs a new VouchersAdapter. setVariable sets bit 1, which
 * with bit 2 re-sends the title and items. Only while a viewModel is set is the content pushed, so
 * binding null keeps what was shown before.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BR;
import app.recycler.RecyclerViewBindingsKt;
import items.ListHeaderItem;
import items.VouchersAdapter;
import resources.BonusViewIds;

/**
 * Binding of the bonus segmentation overview's benefits (bonus_benefits_list_item, a row of
 * MixedItemsAdapter bound with its viewModel): the header's title over the benefits' list.
 */
public class ListHeaderBinding extends ViewDataBinding {

    public final TextView titleView;
    public final RecyclerView listView;

    private ListHeaderItem viewModel;
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, then the title and list views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.listView = (RecyclerView) bindings[2];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListHeaderBinding) ViewDataBinding.inflateInternal(inflater, BonusViewIds.benefitsListItem, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // A variable of any other type throws ClassCastException here.
        this.viewModel = (ListHeaderItem) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            // Only invalidateAll sets bit 2, so the adapter is created at construction and on
            // later invalidations; setting a new viewModel keeps the same adapter and only changes
            // its items.
            listView.setAdapter(VouchersAdapter.newInstance());
        }
        // A null viewModel skips this step, leaving the previous title and list in place, unlike
        // the bonus category row, which clears itself.
        if ((flags & 3L) != 0L && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, viewModel.getTitle());
            // setItems gets a new ArrayList of DiffItem holding the viewModel's items, not the
            // list that getItems returned.
            RecyclerViewBindingsKt.setItems(listView, new java.util.ArrayList<app.menu2.DiffItem>(viewModel.getItems()));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set to 2 instead of ORed, so the next pass recreates the adapter as
            // well as rebinding the content.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
