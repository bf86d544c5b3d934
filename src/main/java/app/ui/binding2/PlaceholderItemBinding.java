package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.quarevio.store.R;

/**
 * The binding of activated_coupon_placeholder_item: an empty cell after the activated coupons of a
 * section of the activated-offers sheet. It binds nothing.
 */
public abstract class PlaceholderItemBinding extends ViewDataBinding {

    protected PlaceholderItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PlaceholderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activated_coupon_placeholder_item, root, attachToRoot);
    }
}
