/*
 * Gives a SandboxSnackbarFragment its view-model Provider: the constructor keeps the Provider, and
 * injectMembers hands it to the static injectSnackbar, which writes it into the fragment's
 * viewModelProvider field.
 */
package injection.sandbox;

import com.ixtafen.sandbox.screens.snackbar.SandboxSnackbarFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SandboxSnackbarFragmentInjector implements MembersInjector<SandboxSnackbarFragment> {
  private final Provider<SandboxSnackbarViewModel> viewModelProvider;

  public SandboxSnackbarFragmentInjector(Provider<SandboxSnackbarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SandboxSnackbarFragment instance) {
    injectSnackbar(instance, viewModelProvider);
  }

  public static void injectSnackbar(SandboxSnackbarFragment instance,
      Provider<SandboxSnackbarViewModel> viewModelProvider) {
    // Overwrites any Provider already in the field, so injecting twice keeps the last one.
    instance.viewModelProvider = viewModelProvider;
  }
}
