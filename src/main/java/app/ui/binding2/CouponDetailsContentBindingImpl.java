/*
 * Keeps the coupon details views in step with an observed CouponDetailsViewModel and updates only
 * the views whose source property changed. setDetails registers the model in observed slot 0 and
 * sets bit 0x1. Each later property change arrives through onFieldChange and onChangeDetails,
 * which set one bit per property id. executeBindings takes a snapshot of the bit word, calls only
 * the getters whose bits are set and writes each view group under its own mask. Bit 0x2000 from
 * invalidateAll forces every view update, including the click listener on the action text, whose
 * taps call onLinkClicked.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.stores.domain.Chain;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.amount.AmountUi;
import callback.ClickListener;
import callback.ClickListener.ViewClickCallback;
import app.coupon.CouponDetailsViewModel;
import app.coupons.Discount;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.money.MoneyViewBinderKt;
import androidx.core.content.ContextCompat;
import ro.quarevio.store.R;

public class CouponDetailsContentBindingImpl extends CouponDetailsContentBinding implements ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views with no binding expressions are found by resource id and placed in slots 11
        // to 13. They are the ones not untagged in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlapping_space, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.coupon_details_label, 13);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits 0x1 to 0x1000 mark the whole model or single properties, and 0x2000 marks a full
     * refresh. The -1 start value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CouponDetailsContentBindingImpl(@NonNull DataBindingComponent ebrComponent, @NonNull final View root) {
        // Fourteen slots: slot 0 is the root ConstraintLayout, slots 1 to 10 are tagged views, and
        // slots 11 to 13 come from the id table.
        this(ebrComponent, root, mapBindings(ebrComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CouponDetailsContentBindingImpl(@NonNull DataBindingComponent ebrComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A field count of 1 reserves the single observed slot that the model is registered in.
        super(ebrComponent, root, 1
                , (com.ixtafen.stores.ui.ChainImageView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (com.ixtafen.core.ui.DividerView) bindings[12]
                , (android.widget.Space) bindings[11]
                , (com.ixtafen.core.ui.MoneyTextView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Removes the tags mapBindings used to find these views; the three id-found views are left
        // alone.
        this.chainImage.setTag(null);
        this.detailsText.setTag(null);
        this.logoImage.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.group.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.priceText.setTag(null);
        this.overlay.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (238 == variableId) {
            setDetails((app.coupon.CouponDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable final app.coupon.CouponDetailsViewModel Details) {
        // Registering in slot 0 stops listening to any previous model and listens to this one, so
        // its later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Details);
        this.detailsModel = Details;
        synchronized (this) {
            // Bit 0x1 is part of every view mask below, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only observed slot. Returning true makes ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDetails((app.coupon.CouponDetailsViewModel) object, fieldId);
        }
        return false;
    }

    // Each observed property of the view model marks its own dirty bit.
    private boolean onChangeDetails(final app.coupon.CouponDetailsViewModel Details, final int fieldId) {
        // fieldId 0 stands for a change to every property, so it sets the same 0x1 bit as a new
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 207) {
            // Example: a change to property 207 sets 0x80. In executeBindings only the mask 0x2081
            // matches, so only getTermsText runs and only the action text is rebound.
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // No bit is set for any other property id, since no view here depends on it, so no rebind
        // is requested.
        return false;
    }

    @Override
    public final void onClick(final int __sourceId, @SuppressWarnings("unused") final View __view) {
        // Uses the model bound at tap time; with no model the tap is ignored.
        final CouponDetailsViewModel Details = detailsModel;
        final boolean DetailsJavaLangObjectNull = (Details) != (null);

        if (DetailsJavaLangObjectNull) {
            Details.onLinkClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a property change
            // during this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponDetailsViewModel details = detailsModel;
        int detailsBackgroundColor = 0;
        Discount detailsCouponDetails;
        String detailsPriceText;
        AmountUi detailsPersonalPrice;
        int detailsTextColor;
        String detailsCouponDescription;
        Chain detailsChain;
        String detailsCouponCode;
        String detailsTitleText;
        String detailsValidityText;
        Drawable detailsBackgroundDrawable;
        String detailsTermsText;

        // 0x3fff covers every bit from 0x1 to 0x2000. When none of them is set, no getter is
        // called.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is 0x2000, plus 0x1, plus the property's own bit. 0x2061 joins bits 0x20
            // and 0x40, so a change to property 82 or 156 fetches both the coupon details and the
            // personal price, which bindMoneyView takes together.
            if ((dirtyFlags & 0x2061L) != 0 && details != null) {
                detailsCouponDetails = details.getCouponDetails();
                detailsPersonalPrice = details.getPersonalPrice();
            } else {
                detailsCouponDetails = null;
                detailsPersonalPrice = null;
            }
            // Values whose bits are clear stay null or 0, and their views are not written either,
            // because the write blocks below test the same masks.
            detailsTextColor = (dirtyFlags & 0x2011L) != 0 && details != null ? details.getTextColor() : 0;
            detailsTermsText = (dirtyFlags & 0x2081L) != 0 && details != null ? details.getTermsText() : null;
            detailsCouponDescription = (dirtyFlags & 0x2009L) != 0 && details != null ? details.getCouponDescription() : null;
            detailsChain = (dirtyFlags & 0x2101L) != 0 && details != null ? details.getChain() : null;
            detailsTitleText = (dirtyFlags & 0x2201L) != 0 && details != null ? details.getTitle() : null;
            detailsCouponCode = (dirtyFlags & 0x3001L) != 0 && details != null ? details.getCampaignCode() : null;
            detailsValidityText = (dirtyFlags & 0x2401L) != 0 && details != null ? details.getValidityText() : null;
            detailsBackgroundDrawable = (dirtyFlags & 0x2005L) != 0 && details != null ? details.getBackgroundDrawable() : null;
            // detailsBackgroundColor keeps its 0 initializer when its bits are clear or the model
            // is null.
            if ((dirtyFlags & 0x2003L) != 0 && details != null) {
                detailsBackgroundColor = details.getBackgroundColor();
            }
            detailsPriceText = (dirtyFlags & 0x2801L) != 0 && details != null ? details.getPriceText() : null;
        } else {
            detailsTextColor = 0;
            detailsChain = null;
            detailsCouponCode = null;
            detailsPriceText = null;
            detailsTitleText = null;
            detailsValidityText = null;
            detailsCouponDescription = null;
            detailsPersonalPrice = null;
            detailsCouponDetails = null;
            detailsBackgroundDrawable = null;
            detailsTermsText = null;
        }
        // One chain value drives both calls on the chain image.
        if ((dirtyFlags & 0x2101L) != 0) {
            ViewBindingsKt.setVisibleIfNotNull(this.chainImage, detailsChain);
            this.chainImage.setChain(detailsChain);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // setImageTintList exists only from API 21. Older devices skip the tint but still
            // color the price text.
            if (getBuildSdkInt() >= 21) {
                this.chainImage.setImageTintList(Converters.convertColorToColorStateList(detailsTextColor));
            }
            this.priceText.setTextColor(detailsTextColor);
        }
        // The campaign code is written to the details text and also passed to setVisibleIfNotNull
        // for the Group.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, detailsCouponCode);
            ViewBindingsKt.setVisibleIfNotNull(this.group, detailsCouponCode);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            ImageView logoImageView = this.logoImage;
            ImageLoader.load(logoImageView, detailsCouponDescription, null, ContextCompat.getDrawable(logoImageView.getContext(), R.drawable.ic_coupon_placeholder), 0.0f, 0, false, false, null, null, null);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, detailsPriceText);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailsTitleText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, detailsValidityText);
        }
        if ((dirtyFlags & 0x2061L) != 0) {
            MoneyViewBinderKt.bindMoneyView(this.priceText, detailsPersonalPrice, detailsCouponDetails);
        }
        // The color int is wrapped in a drawable before it is set as the overlay background.
        if ((dirtyFlags & 0x2003L) != 0) {
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(detailsBackgroundColor));
        }
        // View.setForeground exists only from API 23. Below that, the overlay gets no foreground
        // from the model.
        if ((dirtyFlags & 0x2005L) != 0 && getBuildSdkInt() >= 23) {
            this.overlay.setForeground(detailsBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            ViewBindingsKt.setVisibleIfNotNull(this.actionText, detailsTermsText);
            TextViewBindingAdapter.setText(this.actionText, detailsTermsText);
        }
        // The listener is installed only on a full refresh. It reads detailsModel at tap time, so
        // it never needs resetting when the model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.actionText.setOnClickListener(mCallback);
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
            // Assignment drops any pending property bits. Every view mask includes 0x2000, so this
            // still refreshes every view.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

}
