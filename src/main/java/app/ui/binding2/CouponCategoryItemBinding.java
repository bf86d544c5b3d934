/*
 * Keeps the title text and grid views of activated_coupon_category_item and the section view model
 * last given to setItem. The static inflate method creates the binding for that layout through
 * DataBindingUtil. A subclass implements setItem, so it decides when the views are rebound.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupons.activated.CouponCategoryViewModel;
import ro.quarevio.store.R;

/**
 * The binding of activated_coupon_category_item: a section of the activated-offers sheet, its title
 * over the grid of its activated coupons and empty cells.
 */
public abstract class CouponCategoryItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setItem; getItem returns whatever was stored last, null until a
     * section is set.
     */
    protected CouponCategoryViewModel item;

    protected CouponCategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the item, marks it dirty and asks for a rebind, so the views
     * update on the next binding pass rather than inside this call.
     */
    public abstract void setItem(CouponCategoryViewModel item);

    public CouponCategoryViewModel getItem() {
        return item;
    }

    /**
     * The return type is inferred from the declared result, so the binding created for this layout
     * must be a CouponCategoryItemBinding or the assignment fails at run time.
     */
    public static CouponCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activated_coupon_category_item, root, attachToRoot);
    }
}
