/*
 * Binds one bonus category row from a BonusItem, using the usual data binding flag scheme.
 * dirtyFlags bit 1 means setVariable gave a new item, and bit 2 means invalidateAll. Either bit
 * makes executeBindings restyle the mark and reset both texts. The constructor calls
 * invalidateAll, so a fresh binding draws once even before any item is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bonus.ui.BonusBindingAdaptersKt;
import app.bonus2.BonusItem;
import app.databinding.BR;
import resources.BonusViewIds;

/**
 * Binding of a bonus category row of the bonus overview (bonus_by_category_item, bound by
 * BonusHeaderAdapter with its item): the category's colour mark (styled by its position), its
 * name and its share of the bonus.
 */
public class BonusByCategoryItemBinding extends ViewDataBinding {

    public final View markView;
    public final TextView titleView;
    public final TextView amountView;

    private BonusItem item;
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public BonusByCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots, the root in slot 0 and the mark, title and amount views in
        // slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private BonusByCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.markView = (View) bindings[1];
        this.markView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BonusByCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BonusByCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, BonusViewIds.byCategoryItem, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item != variableId) {
            return false;
        }
        // Any variable that is not a BonusItem throws ClassCastException here; null is allowed and
        // clears the row when bound.
        this.item = (BonusItem) variable;
        synchronized (this) {
            // The flag is ORed in, so an item set before the first bind gives 2|1 = 3, and one
            // executeBindings pass handles both.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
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
        // Mask 3 covers both bits; any other state, such as 0 after a pass, skips the work.
        if ((flags & 3L) == 0L) {
            return;
        }
        BonusItem item = this.item;
        // With no item the mark is styled as position 0 and both texts become null, so a reused
        // row does not keep the old item's values.
        BonusBindingAdaptersKt.applyBonusStyle(markView, item != null ? item.getPosition() : 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, item != null ? item.getTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(amountView, item != null ? item.getAmountText() : null);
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
            // The flags are set to 2 instead of ORed, which also drops the constructor's starting
            // value of -1.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change inside the item is only shown after
        // setVariable is called again or the binding is invalidated.
        return false;
    }
}
