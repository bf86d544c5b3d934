/*
 * Abstract binding base for the toggle layout. It holds a ToggleItem view model and declares
 * setViewModel, so callers can rebind an item through this type. The static inflate helpers
 * inflate by layout id and cast the result to this class.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.popup.ToggleItem;
import ui.widgets.LayoutIds;

public abstract class ToggleBinding extends ViewDataBinding {

    protected ToggleItem viewModel;

    protected ToggleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToggleBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ToggleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.toggle, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(ToggleItem toggleItem);
}
