/*
 * Declares the base data binding for one row of the chain list: root layout, chain image, name
 * text and radio button, plus the ChainItem they show. The static inflate helpers are how callers
 * build a row. The three-argument form supplies DataBindingUtil's default component, and the
 * four-argument form inflates the CouponsLayoutIds.chainItem layout and casts the result. The
 * subclass constructor fills the final view fields from its mapped views.
 */
package app.chain.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.coupon2.CouponsLayoutIds;
import app.selection.ChainItem;
import com.ixtafen.stores.ui.ChainImageView;

public abstract class ChainItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final com.ixtafen.stores.ui.ChainImageView chainImage;

    public final android.widget.TextView nameText;

    public final android.widget.RadioButton checkBox;

    /**
     * Set by the subclass setViewModel; its onClick reads it at click time, so a click goes to
     * whichever item is bound then.
     */
    protected ChainItem mViewModel;

    /**
     * The four views are passed in bindings-array order, slots 0 to 3.
     */
    protected ChainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            ChainImageView chainImage,
            TextView nameText,
            RadioButton checkBox
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chainImage = chainImage;
        this.nameText = nameText;
        this.checkBox = checkBox;
    }

    /**
     * For callers without a custom binding component.
     */
    public static ChainItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChainItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
            // The cast throws ClassCastException if the layout id resolves to a binding of another
            // type.
            return (ChainItemBinding)inflateInternal(inflater, CouponsLayoutIds.chainItem,
                    root, attachToRoot, component);
    }
}
