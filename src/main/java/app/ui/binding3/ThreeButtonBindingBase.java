/*
 * Base class that exposes three buttons, a message text view and a PermissionStatusViewModel.
 * LinearButtonBinding supplies the views and sets model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.permission.ui.PermissionStatusViewModel;

public abstract class ThreeButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final TextView messageText;
    /**
     * Set by the subclass's setModel and read by its click and rebind code. It is null until then.
     */
    @Bindable
    protected PermissionStatusViewModel model;

    protected ThreeButtonBindingBase(final Object bindingComponent, final View root, final int n, final Button primaryButton, final Button secondaryButton, final Button tertiaryButton, final TextView messageText) {
        super(bindingComponent, root, n);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.messageText = messageText;
    }
}
