/*
 * Holds the views of a loading bubble layout for data binding: a link button, a loading view, an
 * action button, an icon, an animation view and two text views, plus a LoginViewModel slot for a
 * subclass to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.LinkButton;

import app.login.LoginViewModel;

public abstract class BubbleLoadBinding extends ViewDataBinding {
    @NonNull
    public final LinkButton linkButton;
    @NonNull
    public final BubbleLoadView loadingView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    /**
     * Protected and without a setter here, so only a subclass can assign the login view model that
     * its bindings read.
     */
    protected LoginViewModel viewModel;
    /**
     * Passes the component, root and observed-field count to ViewDataBinding and stores each view
     * as given; the fields are final, so they keep pointing at the same views for the binding's
     * lifetime.
     */
    protected BubbleLoadBinding(@NonNull final Object ebrComponent, @NonNull final View root, final int localFieldCount, @NonNull final LinkButton linkButton, @NonNull final BubbleLoadView loadingView, @NonNull final Button actionButton, @NonNull final ImageView iconImage, @NonNull final LottieAnimationView animationView, @NonNull final TextView messageText, @NonNull final TextView titleText) {
        super(ebrComponent, root, localFieldCount);
        this.linkButton = linkButton;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
