/*
 * Binds the activated-offers sheet to its presenter and observes that presenter, so both a new
 * presenter and its property changes mark bit 0x1 and lead to a rebind. executeBindings reads the
 * count and the section list from the presenter. It installs the sections adapter only on a full
 * refresh (bit 0x2) and then sets the count text and the sections.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.coupons.activated.ActivatedCouponsPresenter;
import app.coupons.activated.CouponCategoryAdapter;
import app.databinding.BR;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;
import ro.quarevio.store.R;

/**
 * Binds activated_offers_screen (tag layout/activated_offers_screen_0): views 0 the sheet, 1 the
 * count text, 2 the sections list (its adapter set once). Any change of the presenter rebinds both.
 */
public class SummaryListBindingImpl extends SummaryListBinding {
    /**
     * No id map: all three views are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public SummaryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SummaryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which holds the presenter.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first pass through the 0x2 branch, so the list has an adapter before any
        // sections arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a pending 0x1 is dropped, but the 0x3 test still matches 0x2, so
            // the presenter is read anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ActivatedCouponsPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActivatedCouponsPresenter viewModel) {
        // The presenter goes into observed slot 0, and the one it replaces is no longer observed
        // there, so only the current presenter's changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on slot 0 marks 0x1, whatever fieldId changed; returning true makes
        // the base class schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // gets its own later pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ActivatedCouponsPresenter viewModel = this.viewModel;
        // Defaults used when no presenter is set: a count of 0 and no sections.
        int count = 0;
        List<DiffItem> sections = Collections.emptyList();
        if (viewModel != null) {
            count = viewModel.getActivatedOffersCount();
            sections = viewModel.getActivatedOffers();
        }
        if ((flags & 0x2L) != 0) {
            // Only a full refresh installs an adapter; a presenter change (0x1) keeps the current
            // adapter.
            this.recyclerView.setAdapter(CouponCategoryAdapter.create());
        }
        // Runs after the adapter is set, so the sections are always handed to an existing adapter.
        if ((flags & 0x3L) != 0) {
            // The count is both the quantity that picks the plural form and the number formatted
            // into it; with 3 offers, the form for 3 is chosen and 3 is filled in.
            TextViewBindingAdapter.setText(this.titleText,
                    getRoot().getResources().getQuantityString(R.plurals.activated_coupons_drawer_count, count, count));
            RecyclerViewBindingsKt.setItems(this.recyclerView, sections);
        }
    }
}
