/*
 * Base for list-with-toolbar bindings. It holds the RecyclerView and ToolbarView passed in by a
 * subclass constructor, and the BonusListViewModel that the subclass's setViewModel stores and its
 * executeBindings reads.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.core.ui.toolbars.ToolbarView;
import app.di.factories.BonusListViewModel;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ToolbarView toolbar;
    protected BonusListViewModel viewModel;
    protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
