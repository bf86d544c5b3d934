/*
 * Abstract binding base for a layout with a single radio button. It stores a TitledToggleItem view
 * model and declares setViewModel, so callers can bind an item without knowing the generated
 * subclass.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.popup.TitledToggleItem;
import ui.widgets.LayoutIds;

public abstract class RadioBinding extends ViewDataBinding {

    protected TitledToggleItem viewModel;

    protected RadioBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static RadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RadioBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.radio, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item and schedule a rebind that copies its checked, enabled and
     * title values.
     */
    public abstract void setViewModel(TitledToggleItem titledToggleItem);
}
