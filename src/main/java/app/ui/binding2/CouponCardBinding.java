/*
 * Binds a coupon card layout to a CampaignItemViewModel. setCoupon stores the model and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings later takes a snapshot of these bits and
 * pushes the model's values into the card's views. The image, price and name views come from the
 * CampaignItemBinding superclass, while the card and the inner ConstraintLayout are kept here.
 * Taps on the card reach onClick through one ClickListener, which calls the current model's
 * performClick. The dirty bits are the only state the setter and the binding pass share, and both
 * read and write them under the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.amount.AmountUi;
import callback.ClickListener;
import callback.ClickListener.ViewClickCallback;
import app.campaigns.CampaignItemViewModel;
import app.coupons.Discount;
import app.image.ImageLoader;
import app.money.MoneyViewBinderKt;
import androidx.core.content.ContextCompat;
import app.selection.CampaignItem;
import ro.quarevio.store.R;

public class CouponCardBinding extends CampaignItemBinding implements ViewClickCallback {

    /**
     * With no included layouts and no id-only views, mapBindings collects views only through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final CardView cardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Pending change bits: 0x1 means a new model and 0x2 means a full refresh. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CouponCardBinding(@NonNull DataBindingComponent ebrComponent, @NonNull final View root) {
        // mapBindings walks the root and fills a five-slot array. The private constructor reads
        // slot 0 as the card, slot 1 as the ConstraintLayout and slots 2 to 4 as the superclass
        // views.
        this(ebrComponent, root, mapBindings(ebrComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponCardBinding(@NonNull DataBindingComponent ebrComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(ebrComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.ixtafen.core.ui.MoneyTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Removes the tags mapBindings used to find these views once they have been captured.
        this.image.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.price.setTag(null);
        this.name.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Created with this binding as its callback and source id 1; onClick does not read the id.
        mCallback = new ClickListener(this, 1);
        // Sets bit 0x2 and schedules the first pass, which also installs the card click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 238 is accepted. Any other id returns false, so the caller learns that this
        // binding has no such variable.
        if (238 == variableId) {
            setCoupon((app.campaigns.CampaignItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable final app.campaigns.CampaignItemViewModel Coupon) {
        this.viewModel = Coupon;
        // The bit is set under the same lock executeBindings uses, so a model set during a binding
        // pass is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The field count is 0, so nothing is observed; changes inside the model show up only
        // after a new setCoupon call.
        return false;
    }

    @Override
    public final void onClick(final int __sourceId, @SuppressWarnings("unused") final View __view) {
        // Reads the model at tap time, so a tap goes to whichever model is bound then; a tap with
        // no model does nothing.
        final CampaignItem campaignItem = viewModel;
        final boolean campaignItemJavaLangObjectNull = (campaignItem) != (null);

        if (campaignItemJavaLangObjectNull) {
            campaignItem.performClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so bits set after this point start a new pass
        // instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean couponSelected = false;
        CampaignItemViewModel coupon = viewModel;
        long couponDirtyFlags = dirtyFlags & 0x3L;
        AmountUi couponPrice;
        Discount couponReward;
        String couponTitle;
        String couponSubtitle;

        // Example: after construction the flags are 0x2, and setCoupon makes them 0x3. Since 0x3 &
        // 0x3 is non-zero, the getters run. With a null model every value stays null or false, and
        // the views are given those values.
        if (couponDirtyFlags != 0 && coupon != null) {
            couponReward = coupon.getReward();
            couponSubtitle = coupon.getSubtitle();
            couponSelected = coupon.isSelected();
            couponTitle = coupon.getTitle();
            couponPrice = coupon.getPrice();
        } else {
            couponPrice = null;
            couponSubtitle = null;
            couponTitle = null;
            couponReward = null;
        }
        if (couponDirtyFlags != 0) {
            ImageView imageView = this.image;
            ImageLoader.load(imageView, couponSubtitle, null, ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_coupon_placeholder), 0.0f, 0, false, false, null, null, null);
            this.constraintLayout.setSelected(couponSelected);
            MoneyViewBinderKt.bindMoneyView(this.price, couponPrice, couponReward);
            TextViewBindingAdapter.setText(this.name, couponTitle);
        }
        // The listener is set only on a full refresh (bit 0x2). A later setCoupon gives 0x1 and
        // leaves the existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so pending work means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 on its own already updates every view, because the data
            // mask 0x3 includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
