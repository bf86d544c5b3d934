package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupons.activated.ActivatedCouponsPresenter;

/**
 * The binding of activated_offers_screen, the activated-offers sheet that the offers overview
 * includes (MainTabsBinding binds its tabs presenter here): the count of activated offers over
 * the list of their sections.
 */
public abstract class SummaryListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    protected ActivatedCouponsPresenter viewModel;

    protected SummaryListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ActivatedCouponsPresenter viewModel);

    public ActivatedCouponsPresenter getViewModel() {
        return viewModel;
    }
}
