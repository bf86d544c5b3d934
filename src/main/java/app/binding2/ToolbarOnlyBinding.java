/*
 * Base for a binding whose only named view is a toolbar. It stores the ToolbarView from the
 * subclass constructor and a BonusSegmentationOverviewViewModel field for the subclass to set and
 * bind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bonus4.BonusSegmentationOverviewViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class ToolbarOnlyBinding extends ViewDataBinding {
    public final ToolbarView toolbar;
    protected BonusSegmentationOverviewViewModel viewModel;
    protected ToolbarOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
