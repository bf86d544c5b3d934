/*
 * Base class that exposes the one button of a data-binding layout; ScrollViewBinding supplies it
 * from slot 1.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final Button button;

    protected SingleButtonBindingBase(final Object bindingComponent, final View root, final int n, final Button button) {
        super(bindingComponent, root, n);
        this.button = button;
    }
}
