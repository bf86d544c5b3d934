/*
 * Holds the views of a notifications layout and the SandboxNotificationsViewModel they show, as
 * the base of BubbleLoadBinding. The subclass supplies the views from mapBindings and writes model
 * in its setModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sandbox.injection.SandboxNotificationsViewModel;

public abstract class ButtonTextBindingBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final Button footerButton;
    @Bindable
    protected SandboxNotificationsViewModel model;

    protected ButtonTextBindingBase(final Object bindingComponent, final View root, final int n, final Button primaryButton, final TextView titleText, final TextView subtitleText, final CheckBox checkBox, final Button secondaryButton, final TextView statusText, final TextView detailText, final Button footerButton) {
        super(bindingComponent, root, n);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerButton = footerButton;
    }
}
