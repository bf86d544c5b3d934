/*
 * An abstract ViewDataBinding base that passes the local observable count up and holds a protected
 * SandboxAlertViewModel toolbar field.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.alerts.SandboxAlertViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected SandboxAlertViewModel toolbar;
}
