package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.coupons.activated.CouponViewModel;
import ro.quarevio.store.R;

/**
 * The binding of activated_coupon_item: one activated coupon of the activated-offers sheet (also
 * the copy that the offers overview flies into the sheet).
 */
public abstract class CouponItemBinding extends ViewDataBinding {
    public final TextView titleText;

    protected CouponViewModel item;

    protected CouponItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setItem(CouponViewModel item);

    public CouponViewModel getItem() {
        return item;
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activated_coupon_item, root, attachToRoot);
    }
}
