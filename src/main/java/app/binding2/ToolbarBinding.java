/*
 * Base for bindings whose only named view is a toolbar. It keeps the ToolbarView from the subclass
 * constructor and the ToolbarBubbleViewModel that subclasses set and bind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import injection.ToolbarBubbleViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ToolbarView toolbar;
    protected ToolbarBubbleViewModel viewModel;
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
