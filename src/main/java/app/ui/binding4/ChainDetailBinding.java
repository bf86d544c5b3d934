/*
 * Declares the views of a detail layout and the bound WeldeTorDetailsViewModel, and leaves the
 * binding logic to a subclass. The subclass finds each view in the inflated layout and passes it
 * to the protected constructor. The constructor stores each one in a public final field, so screen
 * code can reach the views directly. The viewModel field is the single bindable variable, and the
 * subclass replaces it through its own setter.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.DividerView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.stores.ui.ChainsViewLayout;

import tellenia.details.WeldeTorDetailsViewModel;

public abstract class ChainDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ChainsViewLayout chainsView;
    @NonNull
    public final DividerView divider;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final LinearLayout rightColumn;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ToolbarView toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected WeldeTorDetailsViewModel viewModel;

    /**
     * The parameter order differs from the field order, so arguments must match by parameter name,
     * not by field position; _localFieldCount tells the base class how many observable objects the
     * subclass registers.
     */
    protected ChainDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout frameLayout,
            Button actionButton,
            Barrier barrier,
            TextView nameView,
            ChainsViewLayout chainsView,
            DividerView divider,
            ImageView logoImage,
            View spacer,
            TextView titleView,
            TextView subtitleView,
            TextView detailView,
            TextView extraView,
            TextView noteView,
            TextView footerView,
            TextView valueView,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            TextView summaryView,
            ToolbarView toolbar) {
        // Java requires the base constructor to run first, and each final view field is then
        // assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.barrier = barrier;
        this.nameView = nameView;
        this.chainsView = chainsView;
        this.divider = divider;
        this.logoImage = logoImage;
        this.spacer = spacer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.noteView = noteView;
        this.footerView = footerView;
        this.valueView = valueView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.summaryView = summaryView;
        this.toolbar = toolbar;
    }
}
