package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import models.ChangePinModel;

/**
 * Base class for a cell bound to a ChangePinModel; subclasses own the dirty flags and decide which
 * views react to the model.
 */
@SuppressWarnings({ "GeneratedCode", "deprecation" }) public abstract class CellBindingBase extends ViewDataBinding {

    @Nullable protected ChangePinModel model;

    public abstract void setModel(@Nullable ChangePinModel model);

    protected CellBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
}
