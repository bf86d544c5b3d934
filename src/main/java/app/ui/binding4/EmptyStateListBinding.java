/*
 * Holds an empty-state view and a RecyclerView as public final references, plus the bound
 * TelleNiaListViewModel, for a subclass that switches between the two.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tellenia.list.TelleNiaListViewModel;
import com.ixtafen.core.ui.EmptyStateView;

public abstract class EmptyStateListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyStateView emptyView;
    @NonNull
    public final RecyclerView listView;
    @Bindable
    protected TelleNiaListViewModel viewModel;

    /**
     * The argument order matches the field order, empty view first and then the list.
     */
    protected EmptyStateListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            EmptyStateView emptyView,
            RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
    }
}
