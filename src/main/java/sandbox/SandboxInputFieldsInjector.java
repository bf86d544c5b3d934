/*
 * Sets a SandboxInputFieldsFragment's viewModelProvider field to the given Provider of
 * ContactFormViewModel, leaving the fragment to request view models from it.
 */
package sandbox;

import com.ixtafen.sandbox.screens.inputfields.SandboxInputFieldsFragment;

import javax.inject.Provider;

public final class SandboxInputFieldsInjector implements rr.Provider<SandboxInputFieldsFragment> {
  public static void injectProvider(SandboxInputFieldsFragment instance,
      Provider<ContactFormViewModel> provider) {
    instance.viewModelProvider = provider;
  }
}
