/*
 * Abstract binding base for the text layout. It holds a ValueItem view model for the generated
 * subclass and provides static inflate helpers that inflate by layout id and cast the result to
 * this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.popup.ValueItem;
import ui.widgets.LayoutIds;

public abstract class TextBinding extends ViewDataBinding {

    protected ValueItem viewModel;

    protected TextBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.text, root, attachToRoot, bindingComponent);
    }

}
