/*
 * Abstract binding base for the share toolbar layout. Its constructor receives eight views found
 * by the concrete binding and stores them in public final fields, so callers reach them directly
 * and each binding keeps the same instances. The protected viewModel field holds the
 * ShoppingListShareState that a subclass binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.shoppinglist.share.ShoppingListShareState;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final BubbleLoadView loadingView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ToolbarView toolbar;
    // variables
    @Nullable
    protected ShoppingListShareState viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
     * register. The views are stored as given, with no null checks.
     */
    protected ToolbarLayoutBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount
            , @NonNull ImageView backButton, @NonNull BubbleLoadView loadingView, @NonNull TextView subtitleText, @NonNull Button primaryButton, @NonNull TextView titleText, @NonNull Button secondaryButton, @NonNull TextView captionText, @NonNull ToolbarView toolbar
    ) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.captionText = captionText;
        this.toolbar = toolbar;
    }

}
