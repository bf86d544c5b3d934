/*
 * Abstract data-binding base for the check box layout. It holds the CheckItem view model field
 * that the generated subclass reads, and it offers static inflate helpers that return the binding
 * cast to this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.popup.CheckItem;
import ui.widgets.LayoutIds;

public abstract class CheckBoxBinding extends ViewDataBinding {

    protected CheckItem viewModel;

    protected CheckBoxBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Uses the default binding component, so callers pass only the inflater, the parent and the
     * attach flag.
     */
    public static CheckBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckBoxBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CheckBoxBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.checkBox, root, attachToRoot, bindingComponent);
    }

}
