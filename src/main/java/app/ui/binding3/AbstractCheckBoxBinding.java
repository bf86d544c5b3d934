/*
 * Base data-binding class for a layout with one check box, holding the SettingsToggleViewModel
 * that the concrete binding stores and reads.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.themes.SettingsToggleViewModel;

public abstract class AbstractCheckBoxBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    protected SettingsToggleViewModel viewModel;

    protected AbstractCheckBoxBinding(Object obj, View view, int i, CheckBox checkBox) {
        super(obj, view, i);
        this.checkBox = checkBox;
    }
}
