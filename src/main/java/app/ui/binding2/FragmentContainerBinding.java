package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.navigation2.SplashViewModel;

/**
 * Binding of activity_splash: the host of the splash nav graph, which SplashActivity sets from
 * code, and the splash view model.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navHostFragment;

    protected SplashViewModel viewModel;

    protected FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView navHostFragment) {
        super(bindingComponent, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(SplashViewModel viewModel);
}
