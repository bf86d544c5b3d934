/*
 * Holds what the toolbar binding shares: the fragment container and toolbar found in the layout,
 * and the RewardsOverviewViewModel that the subclass sets and reads while binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.rewards.RewardsOverviewViewModel;

public abstract class FragmentToolbarBindingBase extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final ToolbarView toolbar;
    protected RewardsOverviewViewModel viewModel;

    protected FragmentToolbarBindingBase(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final FragmentContainerView fragmentContainer, final ToolbarView toolbar) {
        // The local field count sets how many observable objects the binding can watch.
        // FragmentToolbarBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
