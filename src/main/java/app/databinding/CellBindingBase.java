package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payment.ui.MobilePayViewModel;

/**
 * Base class for a cell bound to a MobilePayViewModel; subclasses own the dirty flags and decide which
 * views react to the model.
 */
@SuppressWarnings({ "GeneratedCode", "deprecation" }) public abstract class CellBindingBase extends ViewDataBinding {

    @Nullable protected MobilePayViewModel model;

    public abstract void setModel(@Nullable MobilePayViewModel model);

    protected CellBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
}
