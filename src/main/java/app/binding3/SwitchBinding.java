/*
 * Abstract binding base for the switch layout. It exposes the SwitchCompat as switchView and holds
 * a ToggleItem view model for the generated subclass. The static inflate helpers inflate the
 * layout by id and cast the returned binding to this type, so that id must map to a SwitchBinding
 * subclass.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.popup.ToggleItem;
import ui.widgets.LayoutIds;

public abstract class SwitchBinding extends ViewDataBinding {

    public final SwitchCompat switchView;

    protected ToggleItem viewModel;

    protected SwitchBinding(Object obj, View view, int i, SwitchCompat switchCompat) {
        super(obj, view, i);
        this.switchView = switchCompat;
    }

    public static SwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithDataBindingComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SwitchBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.switchItem, root, attachToRoot, bindingComponent);
    }
}
