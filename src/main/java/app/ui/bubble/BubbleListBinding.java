/*
 * Declares the views a bubble-list layout exposes and the BaseMoreMenuViewModel it binds to;
 * BubbleListBindingImpl finds the views and fills these fields.
 */
package app.ui.bubble;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.moremenu.BaseMoreMenuViewModel;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class BubbleListBinding extends ViewDataBinding {

    public final BubbleLoadView bubbleLoadView;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final ToolbarView toolbar;
    /**
     * Protected so the subclass can read it while binding and on clicks; it is set through
     * setViewModel, which also registers it for change callbacks.
     */
    protected BaseMoreMenuViewModel viewModel;

    protected BubbleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                BubbleLoadView bubbleLoadView, Button actionButton, RecyclerView recyclerView,
                                NestedScrollView scrollView, ToolbarView toolbar) {
        // _localFieldCount tells the base class how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLoadView = bubbleLoadView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

}
