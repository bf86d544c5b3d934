/*
 * Base class that holds two checkboxes, five buttons and a SandboxDataViewModel for a data-binding
 * layout. A subclass fills the fields from its mapped views and sets model.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sandbox.data.SandboxDataViewModel;

public abstract class CheckBoxPairBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @Bindable
    protected SandboxDataViewModel model;

    /**
     * Passes the observed-field count n to ViewDataBinding and stores each view unchanged.
     */
    protected CheckBoxPairBindingBase(final Object bindingComponent, final View root, final int n, final CheckBox firstCheckBox, final CheckBox secondCheckBox, final Button firstButton, final Button secondButton, final Button thirdButton, final Button fourthButton, final Button fifthButton) {
        super(bindingComponent, root, n);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }
}
