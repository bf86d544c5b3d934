/*
 * Defines the base binding for a video feed row. It holds only the VideoFeedItem that
 * ProductItemBindingImpl binds. Its inflate methods inflate the layout
 * ResourceLayoutIds.layoutIdOne through ViewDataBinding, with DataBindingUtil's default component
 * unless one is given, and cast the result.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.VideoFeedItem;
import app.resources.ResourceLayoutIds;

public abstract class ProductItemBinding extends ViewDataBinding {

    protected VideoFeedItem item;

    /**
     * Unlike the chain and store bindings, this base takes no view arguments; the subclass keeps
     * its views in private fields.
     */
    protected ProductItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceLayoutIds.layoutIdOne, viewGroup, z, obj);
    }
}
