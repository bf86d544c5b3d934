package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of splash_screen, the logo that SplashFragment shows while the splash decides where to
 * go.
 */
public abstract class LogoAnimationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;

    /** The splash screen's view model; no view of the layout reads it. */
    protected Object viewModel;

    protected LogoAnimationBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
    }
}
