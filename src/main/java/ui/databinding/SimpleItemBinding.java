/*
 * Defines the base binding for a text feed row. It holds only the TextFeedItem that
 * SimpleItemBindingImpl binds. Its inflate methods inflate the layout
 * ResourceLayoutIds.layoutIdThree through ViewDataBinding, using DataBindingUtil's default
 * component unless one is given, and cast the result.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.TextFeedItem;
import app.resources.ResourceLayoutIds;

public abstract class SimpleItemBinding extends ViewDataBinding {

    protected TextFeedItem item;

    /**
     * No view arguments are taken; the subclass owns its views privately.
     */
    protected SimpleItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static SimpleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SimpleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceLayoutIds.layoutIdThree, viewGroup, z, obj);
    }
}
