/*
 * Keeps the ten buttons of sandbox_navigation_screen that a subclass passes in, all marked
 * non-null. The class declares no variables and no setters, so it only exposes the views. Wiring
 * the buttons to actions happens outside this class.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the sandbox navigation screen (sandbox_navigation_screen): its ten buttons, which
 * SandboxNavigationFragment wires to the external navigator, in the order ButtonGridBinding passes them.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    @NonNull
    public final Button dialNumberButton;

    @NonNull
    public final Button emailButton;

    @NonNull
    public final Button openCernButton;

    @NonNull
    public final Button openGoogleButton;

    @NonNull
    public final Button openGoogleInAppButton;

    @NonNull
    public final Button playDropboxVideoButton;

    @NonNull
    public final Button playHostedVideoButton;

    @NonNull
    public final Button playYoutubeButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button wifiSettingsButton;

    /**
     * All ten parameters are Buttons, so the compiler cannot catch a swapped pair; the caller's
     * argument order must match this list exactly, or a field ends up holding the wrong view.
     */
    protected GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button dialNumberButton,
            Button emailButton,
            Button openCernButton,
            Button openGoogleButton,
            Button openGoogleInAppButton,
            Button playDropboxVideoButton,
            Button playHostedVideoButton,
            Button playYoutubeButton,
            Button shareButton,
            Button wifiSettingsButton) {
        // The parent constructor runs before any field is assigned, so the button fields are still
        // null during that call.
        super(bindingComponent, root, localFieldCount);
        this.dialNumberButton = dialNumberButton;
        this.emailButton = emailButton;
        this.openCernButton = openCernButton;
        this.openGoogleButton = openGoogleButton;
        this.openGoogleInAppButton = openGoogleInAppButton;
        this.playDropboxVideoButton = playDropboxVideoButton;
        this.playHostedVideoButton = playHostedVideoButton;
        this.playYoutubeButton = playYoutubeButton;
        this.shareButton = shareButton;
        this.wifiSettingsButton = wifiSettingsButton;
    }
}
