/*
 * Base data-binding class for a layout with six buttons, kept as public final fields, and a
 * HintPresenter that the concrete binding stores and reads.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.di.sandbox.HintPresenter;

public abstract class AbstractSixButtonBinding extends ViewDataBinding {
    public final Button fifthButton;
    public final Button firstButton;
    public final Button fourthButton;
    public final Button secondButton;
    public final Button sixthButton;
    public final Button thirdButton;
    protected HintPresenter viewModel;

    /**
     * The parameters fill the first through sixth button fields in order; the concrete binding
     * decides which inflated view lands in each slot.
     */
    protected AbstractSixButtonBinding(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, Button button5, Button button6) {
        super(obj, view, i);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.fifthButton = button5;
        this.sixthButton = button6;
    }
}
