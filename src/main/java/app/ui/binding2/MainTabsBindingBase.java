/*
 * Holds the views of the main tabs layout, the included offers-screen binding and the
 * MainViewModel used by MainTabsBinding. The constructor passes the root and local field count to
 * ViewDataBinding and then stores each reference as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtafen.core.ui.toolbars.ToolbarTabView;

import offersoverview.MainViewModel;

public abstract class MainTabsBindingBase extends ViewDataBinding {
    /**
     * This is the binding of the included activated-offers layout, not a view. Its view model is
     * the tabs presenter taken from MainViewModel.
     */
    public final SummaryListBinding offersScreen;
    public final LinearLayout handleLayout;
    public final CoordinatorLayout coordinator;
    public final View drawerHandle;
    public final ToolbarTabView toolbar;
    public final ViewPager2 viewPager;
    /**
     * Set by setViewModel in the subclass, and read both while binding and in the click callback.
     */
    protected MainViewModel viewModel;

    protected MainTabsBindingBase(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final SummaryListBinding offersScreen,
            final LinearLayout handleLayout, final CoordinatorLayout coordinator,
            final View drawerHandle, final ToolbarTabView toolbar, final ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offersScreen = offersScreen;
        this.handleLayout = handleLayout;
        this.coordinator = coordinator;
        this.drawerHandle = drawerHandle;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
