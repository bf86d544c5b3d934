/*
 * Keeps the eighteen menu buttons and the toolbar of sandbox_main_screen that a subclass passes to
 * the constructor, plus a nullable view model. It declares no setter, getter or binding logic, so
 * the subclass decides how the view model reaches the layout. The views are exposed as public
 * final fields for code that wires their clicks.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import main.SandboxMainViewModel;

/**
 * Base binding of the sandbox main screen (sandbox_main_screen): its toolbar and menu buttons, in
 * the order MenuBinding passes them, and the bound view model.
 */
public abstract class MenuBindingBase extends ViewDataBinding {
    @NonNull
    public final Button crashButton;

    @NonNull
    public final Button settingsButton;

    @NonNull
    public final Button aboutButton;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final Button licensesButton;

    @NonNull
    public final Button feedbackButton;

    @NonNull
    public final Button debugMenuButton;

    @NonNull
    public final Button privacyButton;

    @NonNull
    public final Button homeButton;

    @NonNull
    public final Button profileButton;

    @NonNull
    public final Button cartButton;

    @NonNull
    public final Button ordersButton;

    @NonNull
    public final Button walletButton;

    @NonNull
    public final Button supportButton;

    @NonNull
    public final Button checkoutButton;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final Button notificationsButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Nullable and without a setter here, so it stays null unless a subclass assigns it; code
     * reading it must handle null.
     */
    @Nullable
    protected SandboxMainViewModel viewModel;

    /**
     * Eighteen Button parameters come before the ToolbarView, so the compiler only checks that the
     * toolbar is last. Any mix-up among the buttons compiles and assigns views to the wrong
     * fields, so the caller's order must match this list.
     */
    protected MenuBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button crashButton,
            Button settingsButton,
            Button aboutButton,
            Button helpButton,
            Button licensesButton,
            Button feedbackButton,
            Button debugMenuButton,
            Button privacyButton,
            Button homeButton,
            Button profileButton,
            Button cartButton,
            Button ordersButton,
            Button walletButton,
            Button supportButton,
            Button checkoutButton,
            Button searchButton,
            Button notificationsButton,
            Button loginButton,
            ToolbarView toolbar) {
        // The parent constructor runs before these assignments, so no field here is set while it
        // runs.
        super(bindingComponent, root, localFieldCount);
        this.crashButton = crashButton;
        this.settingsButton = settingsButton;
        this.aboutButton = aboutButton;
        this.helpButton = helpButton;
        this.licensesButton = licensesButton;
        this.feedbackButton = feedbackButton;
        this.debugMenuButton = debugMenuButton;
        this.privacyButton = privacyButton;
        this.homeButton = homeButton;
        this.profileButton = profileButton;
        this.cartButton = cartButton;
        this.ordersButton = ordersButton;
        this.walletButton = walletButton;
        this.supportButton = supportButton;
        this.checkoutButton = checkoutButton;
        this.searchButton = searchButton;
        this.notificationsButton = notificationsButton;
        this.loginButton = loginButton;
        this.toolbar = toolbar;
    }
}
