/*
 * Base for a text-and-toolbar binding. It stores the TextView and ToolbarView that a subclass
 * passes in, plus the ToolbarViewModel field that the subclass sets and reads when binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class TextToolbarBinding extends ViewDataBinding {
    public final TextView textView;
    public final ToolbarView toolbar;
    protected ToolbarViewModel viewModel;
    protected TextToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.toolbar = toolbar;
    }
}
