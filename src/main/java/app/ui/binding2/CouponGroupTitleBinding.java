/*
 * A base binding for the coupon group title layout: it holds the CouponGroupTitleViewModel slot
 * and inflates R.layout.coupon_group_title, and it leaves the view wiring to a subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import offers.coupons.CouponGroupTitleViewModel;
import ro.quarevio.store.R;

public abstract class CouponGroupTitleBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setter assigns it; the binding pass reads the title from it.
     */
    @Nullable
    protected CouponGroupTitleViewModel groupTitle;

    protected CouponGroupTitleBinding(@NonNull final Object ebrComponent, @NonNull final View root, final int localFieldCount) {
        super(ebrComponent, root, localFieldCount);
    }

    @NonNull
    public static CouponGroupTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponGroupTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object ebrComponent) {
        // Inflates the layout through ViewDataBinding.inflateInternal with the given root, attach
        // flag and component.
        return inflateInternal(inflater, R.layout.coupon_group_title, root, attachToRoot, ebrComponent);
    }
}
