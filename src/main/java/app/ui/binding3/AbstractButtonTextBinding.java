package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.di.alerts.SandboxDialogViewModel;

/**
 * Base for a layout with one button and one text view bound to a SandboxDialogViewModel. Subclasses fill
 * in the bindings.
 */
public abstract class AbstractButtonTextBinding extends ViewDataBinding {
    public final Button button;
    public final TextView textView;
    protected SandboxDialogViewModel viewModel;

    protected AbstractButtonTextBinding(Object obj, View view, int i, Button button, TextView textView) {
        super(obj, view, i);
        this.button = button;
        this.textView = textView;
    }
}
