/*
 * Base binding for the linear container layout. It holds the LinearLayout root and the
 * MonthHeaderItem model that the subclass reads, and offers static inflate helpers that create the
 * concrete binding through the data-binding runtime.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listitems.MonthHeaderItem;

public abstract class LinearContainerBaseBinding extends ViewDataBinding {
    public final LinearLayout root;
    /**
     * Set only through LinearContainerBinding.setLabelModel; null binds empty text and hides the
     * value view.
     */
    protected MonthHeaderItem labelModel;

    protected LinearContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public static LinearContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinearContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails at runtime if the binding created for linear_container_layout does not
        // extend this class.
        return (LinearContainerBaseBinding) ViewDataBinding.inflateInternal(inflater, com.ixtafen.core.arch.LayoutIds.linear_container_layout, root, attachToRoot, component);
    }
}
