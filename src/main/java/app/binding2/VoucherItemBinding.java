/*
 * Binds one bonus benefit row from a VoucherItem: its title and an image loaded from its URL. A
 * click on the root runs the item's onClick. dirtyFlags follows the same scheme as the other bonus
 * bindings: bit 1 for a new item, bit 2 for invalidateAll, and either one rebinds while an item is
 * set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.gifts.ImageLoadingKt;
import items.VoucherItem;
import resources.BonusViewIds;
import ro.quarevio.store.R;

/**
 * Binding of a bonus benefit (bonus_benefit_item, a row of VouchersAdapter bound with its item):
 * its image and title; a click opens the benefit (the item's onClick).
 */
public class VoucherItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;

    private VoucherItem item;
    private long dirtyFlags = -1L;

    public VoucherItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, then the image and title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private VoucherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener reads the field when the click happens, so after a rebind it reaches the
        // item bound at that moment; with no item the click does nothing.
        root.setOnClickListener(view -> {
            if (item != null) {
                // onClick is a function with no arguments; its result is ignored.
                item.getOnClick().invoke();
            }
        });
        invalidateAll();
    }

    public static VoucherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VoucherItemBinding) ViewDataBinding.inflateInternal(inflater, BonusViewIds.benefitItem, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item != variableId) {
            return false;
        }
        // A variable of any other type throws ClassCastException here.
        this.item = (VoucherItem) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A null item skips binding, so a reused row keeps its previous title and image.
        if ((flags & 3L) != 0L && item != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, item.getTitle());
            // The placeholder drawable is the same id as Colors.CACHE; the last argument is a
            // callback that does nothing and returns Unit.
            ImageLoadingKt.loadImage(imageView, item.getImageUrl(), R.drawable.image_placeholder, () -> kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set to 2 instead of ORed, so the pending pass rebinds the title and
            // image from the current item.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
