/*
 * Binds one activated coupon: the card's title text and a click on the card. The click listener is
 * built once in the constructor and attached in the first full binding pass. It reads the current
 * item only when a click happens, so replacing the item needs no new listener. Dirty bit 0x1 marks
 * an item change and 0x2 a full refresh.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.coupons.activated.CouponViewModel;
import app.databinding.BR;
import callback.ClickListener;

/**
 * Binds activated_coupon_item (tag layout/activated_coupon_item_0): views 0 the card, which opens
 * the coupon, and 1 its title.
 */
public class CouponItemBindingImpl extends CouponItemBinding implements ClickListener.ViewClickCallback {
    /**
     * View 0 of the mapped bindings; it takes the click listener, while titleText is view 1.
     */
    private final View card;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public CouponItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views, found by their binding tags and not through an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.card = (View) bindings[0];
        this.card.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The source id 1 is passed to onClick, which does not read it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Both the item and the viewModel ids route to setItem, so either name can set the coupon;
        // a value that is not a CouponViewModel fails the cast.
        if (BR.item == variableId || BR.viewModel == variableId) {
            setItem((CouponViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(CouponViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The change is reported as BR.item even when the value came in under BR.viewModel.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(int sourceId, View view) {
        // The item is read at click time; with no item set, a click does nothing.
        CouponViewModel item = this.item;
        if (item != null) {
            item.click();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CouponViewModel item = this.item;
        // The title updates on an item change or a full refresh; with no item it is set to null.
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
        }
        // The listener is attached only on a full refresh, normally just once after construction,
        // since it never holds the item itself.
        if ((flags & 0x2L) != 0) {
            this.card.setOnClickListener(this.clickListener);
        }
    }
}
