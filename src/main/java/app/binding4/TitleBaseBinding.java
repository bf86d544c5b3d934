/*
 * Base binding for the title layout. It exposes the layout's one TextView, keeps the TextItem
 * model that the subclass reads, and offers static inflate helpers that build the concrete binding
 * from title_layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listitems.TextItem;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    /**
     * Set only through TitleBinding.setTitleModel; null clears the title text.
     */
    protected TextItem titleModel;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public static TitleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails at runtime if the binding created for title_layout does not extend this
        // class.
        return (TitleBaseBinding) ViewDataBinding.inflateInternal(inflater, com.ixtafen.core.arch.LayoutIds.title_layout, root, attachToRoot, component);
    }
}
