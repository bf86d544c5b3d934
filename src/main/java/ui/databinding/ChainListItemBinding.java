/*
 * Defines the base binding for a chain list row. It holds the public view references and the
 * LinkFeedItem that ChainListItemBindingImpl writes into them. Both inflate methods inflate the
 * layout ResourceLayoutIds.layoutIdTwo through ViewDataBinding and cast the result to this type.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.LinkFeedItem;
import app.resources.ResourceLayoutIds;
import com.ixtafen.stores.ui.ChainImageView;

public abstract class ChainListItemBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ChainImageView chainView;
    public final LinearLayout infoLayout;
    protected LinkFeedItem item;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The views arrive by position: button, chain image, title, info layout, subtitle, price,
     * discount. Reordering parameters of the same type would silently swap which view each field
     * refers to.
     */
    protected ChainListItemBinding(Object obj, View view, int i, Button button, ChainImageView chainImageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.actionButton = button;
        this.chainView = chainImageView;
        this.titleView = textView;
        this.infoLayout = linearLayout;
        this.subtitleView = textView2;
        this.priceView = textView3;
        this.discountView = textView4;
    }

    /**
     * Although it is declared below the constructor, this final field is still assigned there from
     * the seventh view argument.
     */
    public final TextView discountView;

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component; z is
     * passed through as the attach-to-parent flag.
     */
    public static ChainListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChainListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException unless this layout is bound to a ChainListItemBinding
        // subclass.
        return (ChainListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceLayoutIds.layoutIdTwo, viewGroup, z, obj);
    }
}
