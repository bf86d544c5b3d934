/*
 * Binds one coupon card to a CouponItem. Nothing is observed: setViewModel only stores the item,
 * so its values are reread when a new item is set or the binding is invalidated, not when the item
 * itself changes. executeBindings copies every item property into the card's views in one pass
 * under a single mask. It wires the action button to activateCoupon through a reused
 * RefreshAction. On a full rebind it attaches the card click listener, whose callback calls
 * clickCoupon. The action button and the background view get opposite values of the activatable
 * flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.amount.AmountUi;
import callback.ClickListener;
import kotlin.Unit;
import app.coupons.Discount;
import kotlin.jvm.functions.Function0;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.money.MoneyViewBinderKt;
import app.rewards.CouponItem;
import ro.quarevio.store.R;

public class RewardItemBinding extends RewardItemBindingBase implements ClickListener.ViewClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits of the pending changes; all set until the first bind
    private long dirtyFlags = -1L;

    private final CardView cardView;

    private final View.OnClickListener clickListener;

    private RewardItemBinding.RefreshAction chainAction;

    static {
        // Only the barrier is found by id, at slot 9. Slots 0 to 8 hold the card and the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.top_barrier, 9);
    }

    public RewardItemBinding(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private RewardItemBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // There are 0 local fields, which is why onFieldChange always returns false and
        // setViewModel registers nothing.
        super(bindingComponent, root, 0
              , (Button) bindings[7]
              , (View) bindings[8]
              , (ChainImageView) bindings[3]
              , (TextView) bindings[2]
              , (ImageView) bindings[6]
              , (MoneyTextView) bindings[5]
              , (View) bindings[1]
              , (TextView) bindings[4]
              , (Barrier) bindings[9]
        );
        this.actionButton.setTag(null);
        this.background.setTag(null);
        this.chainLogo.setTag(null);
        this.nameView.setTag(null);
        this.couponImage.setTag(null);
        // The card is the root at slot 0. It is kept in this class, not in the base, because only
        // this class sets its click listener.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.priceView.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick, which does not check it since there is only one
        // listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (238 == variableId) {
            setViewModel((CouponItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 2 is the full-rebind bit. The 0x3 mask covers it for the item values, and 0x2
                // alone gates the card click listener.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // viewModel
        CouponItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before an item is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickCoupon();
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setViewModel(final CouponItem ViewModel) {
        // The item is stored without registering for its changes, so a rebind happens only through
        // this call or invalidateAll.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        CouponItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // status
        Discount status = null;
        // viewModel.textColor
        int viewModelTextColor = 0;
        // viewModel.activatable
        boolean viewModelActivatable = false;
        // trueItem_onActivateCoupon
        RewardItemBinding.RefreshAction trueItemOnActivateCoupon = null;
        // viewModel.actionLabel
        String viewModelActionLabel = null;
        // viewModel.price
        AmountUi viewModelPrice = null;
        // viewModel.chain
        Chain viewModelChain = null;
        // viewModel.description
        String viewModelDescription = null;
        // viewModel.label
        String viewModelLabel = null;
        // viewModel.title
        String viewModelTitle = null;
        // viewModel.backgroundColor
        int viewModelBackgroundColor = 0;
        // !viewModel.activatable
        boolean viewModelActivatableNot = false;
        // Bit 0x1 (a new item) or 0x2 (a full rebind) rereads every property at once. There is no
        // finer mask because nothing is observed.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                status = viewModel.getStatus();
                viewModelTextColor = viewModel.getTextColor();
                viewModelActivatable = viewModel.getActivatable();
                viewModelActionLabel = viewModel.getActionLabel();
                viewModelPrice = viewModel.getPrice();
                viewModelChain = viewModel.getChain();
                viewModelDescription = viewModel.getDescription();
                viewModelLabel = viewModel.getLabel();
                viewModelTitle = viewModel.getTitle();
                // Reuses the one RefreshAction of this binding and repoints it at the current
                // item. This branch runs only for a non-null item, so bind returns the action
                // itself.
                trueItemOnActivateCoupon = null == this.chainAction ? (this.chainAction = new RewardItemBinding.RefreshAction()) : this.chainAction;
                trueItemOnActivateCoupon = trueItemOnActivateCoupon.bind(viewModel);
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            }
            // !viewModel.activatable
            viewModelActivatableNot = !viewModelActivatable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelActionLabel);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelActivatable);
            // Passes the reused action with the value 300L. When the item is null the action is
            // null.
            ViewBindingsKt.setOnSingleClickListener(this.actionButton, 300L, trueItemOnActivateCoupon);
            ViewBindingsKt.setVisibleOrGone(this.background, viewModelActivatableNot);
            ViewBindingsKt.setVisibleIfNotNull(this.chainLogo, viewModelChain);
            this.chainLogo.setChain(viewModelChain);
            TextViewBindingAdapter.setText(this.nameView, viewModelLabel);
            // Passes the item's description as the image argument, with a placeholder drawable
            // resolved from the image view's context. The remaining arguments are fixed.
            ImageLoader.load(this.couponImage, viewModelDescription, null, ContextCompat.getDrawable(this.couponImage.getContext(), R.drawable.ic_coupon_placeholder), 0f, 0, false, false, null, null, null);
            // The price and title views both take the item's textColor. The price amount and
            // status go through bindMoneyView.
            this.priceView.setTextColor(viewModelTextColor);
            MoneyViewBinderKt.bindMoneyView(this.priceView, viewModelPrice, status);
            // The item's backgroundColor is turned into a drawable and set on the divider view,
            // not on the card.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(viewModelBackgroundColor));
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 is set only on full rebinds, so the card listener is attached then and not
            // each time a new item is set.
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Kotlin no-argument function given to the action button. invoke calls activateCoupon on the
     * bound item, so bind must have stored a non-null item first. It returns null as its Unit
     * result.
     */
    public static class RefreshAction implements Function0<Unit> {
        private CouponItem value;
        @Override
        public Unit invoke() {
            this.value.activateCoupon();
            return null;
        }

        public RewardItemBinding.RefreshAction bind(CouponItem value) {
            this.value = value;
            // Returning null for a null item lets the caller pass the result straight on as no
            // listener.
            return (value == null) ? null : this;
        }
    }
}
