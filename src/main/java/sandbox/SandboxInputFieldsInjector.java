package sandbox;

import com.ixtafen.sandbox.screens.inputfields.SandboxInputFieldsFragment;

import hs.a_2;

/**
 * Sets the ContactFormViewModel provider on a SandboxInputFieldsFragment.
 */
public final class SandboxInputFieldsInjector implements rr.a_2<SandboxInputFieldsFragment> {
  public static void injectProvider(SandboxInputFieldsFragment instance,
      a_2<ContactFormViewModel> provider) {
    instance.viewModelProvider = provider;
  }
}
