/*
 * Abstract binding base that only forwards construction to ViewDataBinding and holds a
 * SandboxBannersViewModel field for subclasses to set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sandbox.banners.SandboxBannersViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

    protected SandboxBannersViewModel mFormState;

    protected FormBinding2(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    
}
