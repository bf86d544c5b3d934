/*
 * Turns a section view model into its title text and coupon grid. Setters and invalidateAll set
 * bits in dirtyFlags and request a rebind, and executeBindings later reads and clears those bits
 * to decide what to redraw. Bit 0x1 means the item changed. Bit 0x2 means a full refresh, and only
 * that refresh installs a new grid adapter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.coupons.activated.CouponCategoryViewModel;
import app.coupons.activated.CouponGridAdapter;
import app.databinding.BR;
import app.image.ViewBindingsKt;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;

/**
 * Binds activated_coupon_category_item (tag layout/activated_coupon_category_item_0): views 0 the
 * section, 1 its title, 2 its grid, which gets its adapter once and then the section's column count
 * and cells.
 */
public class CouponCategoryItemBindingImpl extends CouponCategoryItemBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;

    public CouponCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views, with no included layouts and no id map, so every view is found by its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CouponCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never the path to a rebind; only setItem and
        // invalidateAll mark work.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to run the full 0x2 branch, so the grid always has an
        // adapter before any cells arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a pending 0x1 is dropped, but the 0x3 test in
            // executeBindings still matches 0x2, so the item is bound anyway.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.item == variableId) {
            setItem((CouponCategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(CouponCategoryViewModel item) {
        this.item = item;
        synchronized (this) {
            // OR keeps a pending 0x2, so a setItem right after construction still gets the adapter
            // installed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared together under the lock, so a setItem that arrives
        // during binding sets a fresh bit and gets its own pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CouponCategoryViewModel item = this.item;
        // Defaults used when no item is set: no title, one column and no cells, so the grid shows
        // empty instead of keeping the old section's cells.
        String title = null;
        int columnSize = 1;
        List<DiffItem> cells = Collections.emptyList();
        if (item != null) {
            title = item.getTitle();
            columnSize = item.getColumnSize();
            cells = item.getCouponViewModels();
        }
        // Only a full refresh installs an adapter; a setItem alone (flags 0x1) keeps the current
        // adapter and its state.
        if ((flags & 0x2L) != 0) {
            this.recyclerView.setAdapter(CouponGridAdapter.create());
        }
        // Runs after the adapter is set, so the cells are always handed to an existing adapter.
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            // The column count comes from the section and defaults to 1; the last argument is
            // passed as null.
            ViewBindingsKt.setGridSpanSizeLookup(this.recyclerView, columnSize, null);
            RecyclerViewBindingsKt.setItems(this.recyclerView, cells);
        }
    }
}
