/*
 * Base binding for the row layout. It stores the ExpandableItem model used by RowBinding and
 * offers static inflate helpers that create the concrete row binding through the data-binding
 * runtime.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listitems.ExpandableItem;

public abstract class RowBaseBinding extends ViewDataBinding {
    /**
     * Set through RowBinding.setRowModel, which also observes it for changes to the layout ids.
     */
    protected ExpandableItem rowModel;

    protected RowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static RowBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RowBaseBinding) ViewDataBinding.inflateInternal(inflater, com.ixtafen.core.arch.LayoutIds.row_layout, root, attachToRoot, component);
    }
}
