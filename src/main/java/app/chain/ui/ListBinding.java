/*
 * Abstract base for the coupon list layout: it holds the RecyclerView as a public field and the
 * bindable list view model, which subclasses set and observe.
 */
package app.chain.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupons.list.BaseCouponsListViewModel;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected BaseCouponsListViewModel<?> mViewModel;

    /**
     * Subclasses pass the RecyclerView taken from their own bindings array.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
