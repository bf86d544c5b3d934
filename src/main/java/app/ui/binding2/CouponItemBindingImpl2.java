/*
 * Fills a coupon list item card from a CouponItemViewModel and forwards card taps to it. setItem
 * stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings calls every
 * getter once whenever either bit is set, then writes all the views together. The price and title
 * share one text color, the action button's visibility follows isEnabled, and the separator takes
 * the opposite state. The card's click listener is installed only on a full refresh and reads the
 * current model when tapped.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.stores.domain.Chain;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.amount.AmountUi;
import callback.ClickListener;
import app.coupons.Discount;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.money.MoneyViewBinderKt;
import offers.coupons.CouponItemViewModel;
import ro.quarevio.store.R;

public class CouponItemBindingImpl2 extends CouponItemBinding2 implements ClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has no binding expression, so mapBindings finds it by id and puts it in slot
        // 9.
        sViewsWithIds.put(R.id.top_barrier, 9);
    }

    @NonNull
    private final CardView cardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit 0x1 means a new item and 0x2 means a full refresh. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CouponItemBindingImpl2(@NonNull DataBindingComponent ebrComponent, @NonNull final View root) {
        // Ten slots: slot 0 is the root CardView, slots 1 to 8 are tagged views, and slot 9 is the
        // barrier.
        this(ebrComponent, root, mapBindings(ebrComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CouponItemBindingImpl2(@NonNull DataBindingComponent ebrComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(ebrComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.view.View) bindings[8]
                , (com.ixtafen.stores.ui.ChainImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (com.ixtafen.core.ui.MoneyTextView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
        );
        // Removes the lookup tags once the views are captured; the barrier is left alone because
        // it was found by id.
        this.actionButton.setTag(null);
        this.separator.setTag(null);
        this.chainLogo.setTag(null);
        this.subtitleText.setTag(null);
        this.logoImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.priceText.setTag(null);
        this.overlay.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        // Sets bit 0x2 and schedules the first pass, which installs the card listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 238 is handled; any other id returns false.
        if (238 == variableId) {
            setItem((offers.coupons.CouponItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final offers.coupons.CouponItemViewModel Item) {
        this.item = Item;
        // Set under the same lock executeBindings uses to take and clear the bits.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The field count is 0, so nothing is observed; changes inside the item show up only after
        // a new setItem call.
        return false;
    }

    @Override
    public final void onClick(final int __sourceId, @SuppressWarnings("unused") final View __view) {
        // A tap with no item bound is ignored.
        final CouponItemViewModel item = this.item;
        final boolean itemJavaLangObjectNull = (item) != (null);

        if (itemJavaLangObjectNull) {
            item.click();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a setItem that races
            // with this pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponItemViewModel item = this.item;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean actionVisible = false;
        String actionText;
        AmountUi amount;
        Chain chain;
        String subtitle;
        String title;
        Drawable foreground;
        String imageUrl;
        Discount discount;
        int backgroundColor;
        int textColor;
        boolean separatorVisible;

        if (itemDirtyFlags != 0) {
            // Example: with an enabled item, actionVisible is true and separatorVisible is false,
            // so the button shows its status text and the separator is hidden. With a null item
            // every value falls back to null, 0 or false, and separatorVisible becomes true.
            if (item != null) {
                discount = item.getCouponDetails();
                textColor = item.getColor();
                actionVisible = item.isEnabled();
                actionText = item.getStatusText();
                amount = item.getPrice();
                chain = item.getChain();
                imageUrl = null;
                subtitle = item.getSubtitle();
                title = item.getTitle();
                foreground = item.getIcon();
                backgroundColor = item.getBadgeColor();
            } else {
                textColor = 0;
                discount = null;
                actionText = null;
                amount = null;
                chain = null;
                imageUrl = null;
                subtitle = null;
                title = null;
                foreground = null;
                backgroundColor = 0;
            }
            // the separator is shown only while the action button is hidden
            separatorVisible = !actionVisible;
        } else {
            // These defaults are never written, because every view write below is guarded by the
            // same itemDirtyFlags check.
            separatorVisible = false;
            backgroundColor = 0;
            foreground = null;
            actionText = null;
            amount = null;
            chain = null;
            discount = null;
            subtitle = null;
            title = null;
            imageUrl = null;
            textColor = 0;
        }
        // Every view updates together; there are no per-property bits in this binding.
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, actionVisible);
            ViewBindingsKt.setVisibleOrGone(this.separator, separatorVisible);
            ViewBindingsKt.setVisibleIfNotNull(this.chainLogo, chain);
            this.chainLogo.setChain(chain);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ImageView logoImageView = this.logoImage;
            ImageLoader.load(logoImageView, imageUrl, null, ContextCompat.getDrawable(logoImageView.getContext(), R.drawable.ic_coupon_placeholder), 0.0f, 0, false, false, null, null, null);
            // The same color goes to the price here and to the title below.
            this.priceText.setTextColor(textColor);
            MoneyViewBinderKt.bindMoneyView(this.priceText, amount, discount);
            // The badge color int is turned into a drawable for the overlay background.
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(textColor);
            // View.setForeground needs API 23; on older devices the overlay gets no icon.
            if (getBuildSdkInt() >= 23) {
                this.overlay.setForeground(foreground);
            }
        }
        // Only a full refresh sets the listener. A later setItem gives 0x1 and keeps the existing
        // one.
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
            // Assigning 0x2 drops a pending 0x1. The data mask 0x3 includes 0x2, so every view
            // still updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
