/*
 * Builds DevConfigViewModel instances from five providers. get asks each provider for a value and
 * passes all five, by position, to newInstance, which calls the view-model constructor. create
 * does the same wiring as the public constructor. newInstance can also be called directly with
 * ready values, skipping the providers.
 */
package app.di.devconfig;

import app.core2.UserPropertiesStore;
import app.sandbox.ActionListener;
import app.sandbox.ScreenViewModel;
import app.sandbox2.SandboxPreferences;

import com.ixtafen.core.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevConfigViewModelFactory implements Factory<DevConfigViewModel> {
  private final Provider<UserPropertiesStore> screenProvider;

  private final Provider<SandboxPreferences> userProvider;

  private final Provider<AuthenticationManager> authProvider;

  private final Provider<ActionListener> settingsProvider;

  private final Provider<ScreenViewModel> logoutProvider;

  public DevConfigViewModelFactory(Provider<UserPropertiesStore> screenProvider,
      Provider<SandboxPreferences> userProvider, Provider<AuthenticationManager> authProvider,
      Provider<ActionListener> settingsProvider, Provider<ScreenViewModel> logoutProvider) {
    this.screenProvider = screenProvider;
    this.userProvider = userProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.logoutProvider = logoutProvider;
  }

  /**
   * Calls get on every provider each time, in the same order as the constructor parameters, so the
   * five values land in the matching slots of newInstance.
   */
  @Override
  public DevConfigViewModel get() {
    return newInstance(screenProvider.get(), userProvider.get(), authProvider.get(), settingsProvider.get(), logoutProvider.get());
  }

  public static DevConfigViewModelFactory create(Provider<UserPropertiesStore> screenProvider,
      Provider<SandboxPreferences> userProvider, Provider<AuthenticationManager> authProvider,
      Provider<ActionListener> settingsProvider, Provider<ScreenViewModel> logoutProvider) {
    return new DevConfigViewModelFactory(screenProvider, userProvider, authProvider, settingsProvider, logoutProvider);
  }

  /**
   * Parameter order here must mirror the DevConfigViewModel constructor; all five types differ, so
   * swapping any two arguments would not compile.
   */
  public static DevConfigViewModel newInstance(UserPropertiesStore screen,
      SandboxPreferences user, AuthenticationManager auth, ActionListener settings,
      ScreenViewModel logout) {
    return new DevConfigViewModel(screen, user, auth, settings, logout);
  }
}
