/*
 * Abstract data-binding base for the item row layout. It keeps the ListItemModel that subclasses
 * bind, and its static factories inflate the layout ShoppingListConstants.itemLayout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;
import shoppinglist.content.ListItemModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected ListItemModel item;

    protected ItemLayoutBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount
    ) {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so this overload and the four-argument one
        // share the same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object componentRef) {
        // The cast takes the binding that inflateInternal creates for this layout and returns it
        // typed as this class.
        return (ItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, ShoppingListConstants.itemLayout, root, attachToRoot, componentRef);
    }

}
