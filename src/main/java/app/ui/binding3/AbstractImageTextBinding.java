/*
 * Base data-binding class for a layout with an image and a text view showing a LabeledItem. It
 * also offers static inflate helpers that return the generated binding for the imageText layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.items.LabeledItem;
import app.sandbox.LayoutIds;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    protected LabeledItem viewModel;

    protected AbstractImageTextBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Inflates with the library's default binding component; z is passed through as the
     * attach-to-parent flag of inflateInternal.
     */
    public static AbstractImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractImageTextBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if the binding generated for LayoutIds.imageText is a subclass of
        // this type.
        return (AbstractImageTextBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.imageText, viewGroup, z, obj);
    }
}
