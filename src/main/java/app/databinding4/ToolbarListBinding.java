/*
 * Abstract base binding that holds the title, recycler and toolbar views and the view model field
 * that a concrete binding assigns and reads while binding.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.receipts2.ReceiptListViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ToolbarView toolbar;

    protected ToolbarListBinding(Object component, View root, int localFieldCount, TextView titleText, RecyclerView recyclerView, ToolbarView toolbar) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Null until a subclass's setViewModel assigns it; executeBindings reads it on each pass.
     */
    protected ReceiptListViewModel viewModel;



}
