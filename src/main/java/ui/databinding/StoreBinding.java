/*
 * Defines the base binding for a store row. It holds the public title, subtitle, logo, address and
 * distance views plus the RichFeedItem that StoreBindingImpl writes into them. The inflate methods
 * inflate the layout ResourceLayoutIds.layoutIdFour through ViewDataBinding and cast the result.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.RichFeedItem;
import app.resources.ResourceLayoutIds;

public abstract class StoreBinding extends ViewDataBinding {
    public final TextView addressView;
    public final TextView distanceView;
    protected RichFeedItem item;
    public final ImageView logoView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Parameters come by position as title, subtitle, logo, address and distance; StoreBindingImpl
     * fills them from slots 7, 1, 4, 2 and 3 in that order.
     */
    protected StoreBinding(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.logoView = imageView;
        this.addressView = textView3;
        this.distanceView = textView4;
    }

    public static StoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException unless this layout is bound to a StoreBinding
        // subclass.
        return (StoreBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceLayoutIds.layoutIdFour, viewGroup, z, obj);
    }
}
