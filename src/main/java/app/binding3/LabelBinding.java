/*
 * Abstract binding base for the label layout. It holds the layout's TextView and an ActionItem
 * view model field for the generated subclass. The static inflate helpers inflate the layout
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.popup.ActionItem;
import ui.widgets.LayoutIds;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView textView;

    protected ActionItem viewModel;

    protected LabelBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LabelBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if LayoutIds.label resolves to a layout whose binding is a
        // LabelBinding subclass.
        return (LabelBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.label, root, attachToRoot, bindingComponent);
    }

}
