/*
 * Declares the view references and inflate entry points for the coupon details layout. A subclass
 * supplies setDetails and the code that copies a CouponDetailsViewModel into these views. The
 * thirteen public final fields are assigned once in the constructor from views the subclass finds
 * in the inflated tree, so they stay fixed for the binding's lifetime.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.quarevio.store.R;

public abstract class CouponDetailsContentBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtafen.stores.ui.ChainImageView chainImage;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView detailsLabel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Group group;
    @NonNull
    public final com.ixtafen.core.ui.DividerView divider;
    @NonNull
    public final Space overlappingSpace;
    @NonNull
    public final com.ixtafen.core.ui.MoneyTextView priceText;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView actionText;
    /**
     * The last model passed to setDetails, or null. It is protected so the subclass's binding pass
     * and click handler can read it.
     */
    protected app.coupon.CouponDetailsViewModel detailsModel;
    /**
     * localFieldCount tells ViewDataBinding how many observed slots to reserve for field-change
     * tracking.
     */
    protected CouponDetailsContentBinding(@NonNull final Object ebrComponent, @NonNull final View root, final int localFieldCount, @NonNull final com.ixtafen.stores.ui.ChainImageView chainImage, @NonNull final TextView detailsText, @NonNull final TextView detailsLabel, @NonNull final ImageView logoImage, @NonNull final TextView valueText, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final Group group, @NonNull final com.ixtafen.core.ui.DividerView divider, @NonNull final Space overlappingSpace, @NonNull final com.ixtafen.core.ui.MoneyTextView priceText, @NonNull final View overlay, @NonNull final TextView actionText) {
        super(ebrComponent, root, localFieldCount);
        this.chainImage = chainImage;
        this.detailsText = detailsText;
        this.detailsLabel = detailsLabel;
        this.logoImage = logoImage;
        this.valueText = valueText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.group = group;
        this.divider = divider;
        this.overlappingSpace = overlappingSpace;
        this.priceText = priceText;
        this.overlay = overlay;
        this.actionText = actionText;
    }

    @NonNull
    public static CouponDetailsContentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsContentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object ebrComponent) {
        // Inflates R.layout.coupon_details_content through ViewDataBinding.inflateInternal with
        // the given root, attach flag and component.
        return inflateInternal(inflater, R.layout.coupon_details_content, root, attachToRoot, ebrComponent);
    }

    /**
     * The subclass implements this by storing the model and also watching it for property changes.
     */
    public abstract void setDetails(@Nullable app.coupon.CouponDetailsViewModel details);
}
