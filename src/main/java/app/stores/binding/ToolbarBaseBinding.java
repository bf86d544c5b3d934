/*
 * Holds the views and model used by the store-finder map layout binding. Two buttons, a fragment
 * container and a toolbar are public fields. The protected viewModel is written by
 * BannerLayoutBinding's setViewModel and read by its executeBindings and onClick.
 */
package app.stores.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.storefinder.StoreFinderMapViewModel;

import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    // fields
    public final Button primaryButton;
    public final Button secondaryButton;
    public final FragmentContainerView fragmentContainer;
    public final ToolbarView toolbar;
    // variables
    protected StoreFinderMapViewModel viewModel;

    protected ToolbarBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button primaryButton,
            Button secondaryButton,
            FragmentContainerView fragmentContainer,
            ToolbarView toolbar
    ) {
        // localFieldCount sizes the observable slots the superclass tracks; BannerLayoutBinding
        // passes 1, for its model.
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
