/*
 * Abstract binding base for the animated toolbar layout. It exposes the animation view, the action
 * button, the title and subtitle texts and the ToolbarView as public fields, and it holds a
 * ToolbarViewModel for the generated subclass. The constructor receives all five views already
 * found in the inflated layout.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import viewmodel.ToolbarViewModel;

public abstract class ToolbarAnimationBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ToolbarView toolbar;

    protected ToolbarViewModel viewModel;

    protected ToolbarAnimationBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, Button button, TextView textView, TextView textView2, ToolbarView toolbarView) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.actionButton = button;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.toolbar = toolbarView;
    }
}
