/*
 * Declares the base data binding for the coop progress layout, holding six view references and the
 * BonusProgressItem view model. A subclass constructor passes the views it has found in the layout
 * to the protected constructor, which stores them once in final fields. The static inflate helpers
 * are the entry points: the three-argument form supplies the default binding component, and the
 * four-argument form inflates the layout whose id is CoopProgressIds.coopProgress through
 * inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bonus.CoopProgressIds;
import bonus3.BonusProgressItem;
import com.ixtafen.bonus.view.CoopProgressView;
import com.ixtafen.core.ui.BubbleLoadView;

public abstract class CoopProgressBinding extends ViewDataBinding {


    public final android.widget.ImageView avatarImage;
    public final CoopProgressView progressView;
    public final CardView cardView;
    public final android.widget.TextView titleText;
    public final ConstraintLayout rootLayout;
    public final BubbleLoadView loadView;

    /**
     * Holds the item last passed to the subclass setViewModel and stays null until then;
     * executeBindings reads it on every pass.
     */
    protected BonusProgressItem mViewModel;

    /**
     * The view arguments arrive in a fixed order chosen by the subclass from its mapped bindings
     * array, so a reordering there must match here.
     */
    protected CoopProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , CoopProgressView progressView
        , CardView cardView
        , android.widget.TextView titleText
        , ConstraintLayout rootLayout
        , BubbleLoadView loadView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.progressView = progressView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.loadView = loadView;
    }

    /**
     * Uses DataBindingUtil's default component, so callers that have no custom binding component
     * can inflate the row.
     */
    public static CoopProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoopProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // inflateInternal returns a ViewDataBinding, and the cast throws ClassCastException if
            // the layout id resolves to a binding of another type.
            return (CoopProgressBinding)inflateInternal(inflater, CoopProgressIds.coopProgress
                    , root, attachToRoot, component);
    }
}
