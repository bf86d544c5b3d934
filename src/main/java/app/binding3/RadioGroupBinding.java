/*
 * Abstract binding base for the radio group layout. It exposes the RadioGroup as a public field,
 * keeps a GroupItem view model for the generated subclass, and provides static inflate helpers
 * that return the binding cast to this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.popup.GroupItem;
import ui.widgets.LayoutIds;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioGroup radioGroup;

    protected GroupItem viewModel;

    protected RadioGroupBinding(Object obj, View view, int i, RadioGroup radioGroup) {
        super(obj, view, i);
        this.radioGroup = radioGroup;
    }

    /**
     * Takes the default binding component from DataBindingUtil.
     */
    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioGroupBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RadioGroupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.radioGroup, root, attachToRoot, bindingComponent);
    }

}
