/*
 * Declares the views of the reward item layout and the CouponItem field that RewardItemBinding
 * fills. It also offers static inflate helpers for R.layout.reward_item. The constructor passes
 * the root and local field count to ViewDataBinding and stores each view reference as given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.stores.ui.ChainImageView;

import app.rewards.CouponItem;
import ro.quarevio.store.R;

public abstract class RewardItemBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final View background;
    public final ChainImageView chainLogo;
    public final TextView nameView;
    public final ImageView couponImage;
    public final MoneyTextView priceView;
    public final View divider;
    public final TextView titleView;
    public final Barrier topBarrier;
    /**
     * Written by RewardItemBinding.setViewModel, and read in its executeBindings and its click
     * callback.
     */
    protected CouponItem viewModel;

    protected RewardItemBindingBase(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final Button actionButton, final View background,
            final ChainImageView chainLogo, final TextView nameView, final ImageView couponImage,
            final MoneyTextView priceView, final View divider, final TextView titleView,
            final Barrier topBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.background = background;
        this.chainLogo = chainLogo;
        this.nameView = nameView;
        this.couponImage = couponImage;
        this.priceView = priceView;
        this.divider = divider;
        this.titleView = titleView;
        this.topBarrier = topBarrier;
    }

    public static RewardItemBindingBase inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent, so the caller needs no component of its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardItemBindingBase inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object bindingComponent) {
        // Inflates R.layout.reward_item under root through the data binding library and casts the
        // binding it creates to this base type. attachToRoot decides whether the new view is added
        // to root.
        return (RewardItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.reward_item, root, attachToRoot, bindingComponent);
    }
}
