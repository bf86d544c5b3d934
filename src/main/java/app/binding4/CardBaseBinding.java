/*
 * Base binding for the card layout. It exposes the card's views as final fields, which the
 * concrete subclass fills once from the mapped view array, and keeps the CardViewModel that the
 * subclass reads when binding. It offers no inflate helpers of its own.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.bonus.inject.CardViewModel;

import com.ixtafen.core.ui.LinkButton;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final Guideline endGuideline;
    public final Guideline startGuideline;
    public final ImageView icon;
    public final Button actionButton;
    public final LinkButton linkButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    /**
     * Set only through the subclass setter; it may be null, in which case the subclass binds empty
     * text and default values.
     */
    protected CardViewModel cardViewModel;

    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Guideline endGuideline,
                              Guideline startGuideline,
                              ImageView icon,
                              Button actionButton,
                              LinkButton linkButton,
                              TextView subtitleView,
                              TextView titleView,
                              ConstraintLayout rootLayout
    ) {
        // _localFieldCount is the number of observable slots the subclass registers; CardBinding
        // passes 1, for the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.icon = icon;
        this.actionButton = actionButton;
        this.linkButton = linkButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
