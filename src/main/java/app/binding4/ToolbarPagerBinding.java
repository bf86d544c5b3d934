/*
 * Abstract data-binding type for a wizard screen with a toolbar, dots indicator, link button,
 * button and an inner ConstraintLayout, driven by a WizardController model. It holds only the
 * typed views its subclass resolves.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.DotsIndicator;
import com.ixtafen.core.ui.LinkButton;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import ui.widgets2.WizardController;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    protected WizardController viewModel;

    public final ConstraintLayout root;
    public final DotsIndicator dotsIndicator;
    public final LinkButton linkButton;
    public final Button button;
    public final ToolbarView toolbar;

    /**
     * The root parameter is the hierarchy root given to the superclass, while root1 is the
     * separate ConstraintLayout stored in the root field.
     */
    protected ToolbarPagerBinding(Object component, View root, int localFieldCount, ConstraintLayout root1, DotsIndicator dotsIndicator, LinkButton linkButton, Button button, ToolbarView toolbar) {
        super(component, root, localFieldCount);
        this.root = root1;
        this.dotsIndicator = dotsIndicator;
        this.linkButton = linkButton;
        this.button = button;
        this.toolbar = toolbar;
    }
}
