/*
 * Declares the views of a list item layout and its bound WeldeTorItem, and offers static methods
 * that inflate that layout into a binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id TelleNiaConstants.chainItemLayout. The result
 * is cast to this type, so that layout's binding must extend ChainItemBinding. The protected
 * constructor stores each passed view in a public final field for callers and for the subclass's
 * binding pass.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tellenia.TelleNiaConstants;
import app.tellenia.list.WeldeTorItem;
import com.ixtafen.stores.ui.ChainsViewLayout;

public abstract class ChainItemBinding extends ViewDataBinding {
    @NonNull
    public final Button favoriteButton;
    @NonNull
    public final ChainsViewLayout chainsView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View rootDivider;
    @NonNull
    public final TextView titleView;
    /**
     * Assigned by the subclass's setViewModel; ChainItemBindingImpl registers no observer on it,
     * so only a new assignment refreshes the item's views.
     */
    @Bindable
    protected WeldeTorItem viewModel;

    protected ChainItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button favoriteButton,
            ImageView iconView,
            TextView titleView,
            TextView subtitleView,
            ChainsViewLayout chainsView,
            CardView cardView,
            View rootDivider,
            TextView infoView, LinearLayout tagsLayout, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.chainsView = chainsView;
        this.cardView = cardView;
        this.rootDivider = rootDivider;
        this.infoView = infoView;
        this.tagsLayout = tagsLayout;
        this.priceView = priceView;
    }

    @NonNull
    public static ChainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChainItemBinding) ViewDataBinding.inflateInternal(inflater, TelleNiaConstants.chainItemLayout, root, attachToRoot, bindingComponent);
    }
}
