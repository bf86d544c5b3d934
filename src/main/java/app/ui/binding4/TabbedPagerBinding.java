/*
 * Holds the coordinator root, a tabbed toolbar and a ViewPager2 as public final references, plus
 * the bound TelleNiaOverviewViewModel, for a subclass that wires the toolbar's actions.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.tellenia.overview.TelleNiaOverviewViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarTabView;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ToolbarTabView toolbarTabs;
    @Bindable
    protected TelleNiaOverviewViewModel viewModel;

    /**
     * The subclass passes the coordinator, the toolbar and the pager in this order, and one as the
     * observed-field count for the view model.
     */
    protected TabbedPagerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CoordinatorLayout coordinator,
            ToolbarTabView toolbarTabs,
            ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.toolbarTabs = toolbarTabs;
        this.pager = pager;
    }
}
