/*
 * Holds the three views and the PinViewModel that PinCodeBinding fills from its mapped view array
 * and then binds in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.pincode.PinCodeView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.di.payment.PinViewModel;

public abstract class PinCodeBindingBase extends ViewDataBinding {

    public final BubbleLoadView loadView;
    public final PinCodeView pinCodeView;
    public final ToolbarView toolbarView;
    /**
     * Assigned by PinCodeBinding.setViewModel; read there by executeBindings and by the listener
     * that writes typed code back.
     */
    protected PinViewModel viewModel;

    protected PinCodeBindingBase(Object bindingComponent, View root, int localFieldCount, BubbleLoadView loadView, PinCodeView pinCodeView, ToolbarView toolbarView) {
        super(bindingComponent, root, localFieldCount);
        this.loadView = loadView;
        this.pinCodeView = pinCodeView;
        this.toolbarView = toolbarView;
    }
}
