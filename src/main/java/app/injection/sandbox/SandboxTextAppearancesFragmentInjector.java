/*
 * injectStyles stores the given DialogManager in a SandboxTextAppearancesFragment's
 * textAppearanceProvider field, overwriting its previous value; nothing else on the fragment is
 * touched.
 */
package app.injection.sandbox;

import app.di2.DialogManager;

import com.ixtafen.sandbox.screens.SandboxTextAppearancesFragment;

public final class SandboxTextAppearancesFragmentInjector
    implements rr.a_2<SandboxTextAppearancesFragment> {

  public static void injectStyles(
      SandboxTextAppearancesFragment instance, DialogManager textAppearanceProvider) {
    instance.textAppearanceProvider = textAppearanceProvider;
  }
}
