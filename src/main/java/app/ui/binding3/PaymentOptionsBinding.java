/*
 * Abstract binding base holding the ten widgets a subclass resolves from its layout, plus a
 * SandboxAuthViewModel field that the subclass fills in its setter.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.di.sandbox2.SandboxAuthViewModel;

public abstract class PaymentOptionsBinding extends ViewDataBinding {

	public final Button mOptionButton1;

	public final Button mOptionButton2;

	public final Button mOptionButton3;

	public final Button mOptionButton4;

	public final Button mOptionButton5;

	public final RadioButton mOptionRadio1;

	public final RadioButton mOptionRadio2;

	public final RadioButton mOptionRadio3;

	public final RadioButton mOptionRadio4;

	public final TextView mOptionTitle;
	
    /**
     * Stays null until the subclass stores a model. The shown subclass's handlers skip their calls
     * while it is null.
     */
    protected SandboxAuthViewModel mViewModel;

    /**
     * The subclass decides which bindings index feeds each parameter, so its super call must keep
     * this exact argument order. Public final fields let callers read the widgets directly.
     */
    protected PaymentOptionsBinding(Object bindingComponent, View root, int localFieldCount
        , Button optionButton1, Button optionButton2, Button optionButton3, Button optionButton4, Button optionButton5, RadioButton optionRadio1, RadioButton optionRadio2, RadioButton optionRadio3, RadioButton optionRadio4, TextView optionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mOptionButton1 = optionButton1;
        this.mOptionButton2 = optionButton2;
        this.mOptionButton3 = optionButton3;
        this.mOptionButton4 = optionButton4;
        this.mOptionButton5 = optionButton5;
        this.mOptionRadio1 = optionRadio1;
        this.mOptionRadio2 = optionRadio2;
        this.mOptionRadio3 = optionRadio3;
        this.mOptionRadio4 = optionRadio4;
        this.mOptionTitle = optionTitle;
    }
    
}
