/*
 * Declares the view references and inflate entry points for the coupon list item layout,
 * R.layout.coupon_item. It also holds the CouponItemViewModel slot that a subclass binds and
 * getItem exposes. The nine public final views are assigned once in the constructor from views the
 * subclass finds in the inflated tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.stores.ui.ChainImageView;

import offers.coupons.CouponItemViewModel;
import ro.quarevio.store.R;

public abstract class CouponItemBinding2 extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View separator;
    @NonNull
    public final ChainImageView chainLogo;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MoneyTextView priceText;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView titleText;
    /**
     * The subclass finds this by resource id rather than by tag, and the binding pass never writes
     * it.
     */
    @NonNull
    public final Barrier topBarrier;
    /**
     * Written by the subclass's setItem; null until then.
     */
    protected CouponItemViewModel item;
    protected CouponItemBinding2(@NonNull final Object ebrComponent, @NonNull final View root, final int localFieldCount, @NonNull final Button actionButton, @NonNull final View separator, @NonNull final ChainImageView chainLogo, @NonNull final TextView subtitleText, @NonNull final ImageView logoImage, @NonNull final MoneyTextView priceText, @NonNull final View overlay, @NonNull final TextView titleText, @NonNull final Barrier topBarrier) {
        super(ebrComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.separator = separator;
        this.chainLogo = chainLogo;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.priceText = priceText;
        this.overlay = overlay;
        this.titleText = titleText;
        this.topBarrier = topBarrier;
    }

    @NonNull
    public static CouponItemBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponItemBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object ebrComponent) {
        // Inflates R.layout.coupon_item through ViewDataBinding.inflateInternal with the given
        // root, attach flag and component.
        return inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, ebrComponent);
    }

    @Nullable
    public CouponItemViewModel getItem() {
        // Returns whatever setItem last stored, which may be null.
        return item;
    }
}
