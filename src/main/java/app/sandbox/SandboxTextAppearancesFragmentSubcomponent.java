/*
 * Declares the Dagger injector for SandboxTextAppearancesFragment, which the nested Factory builds
 * from the fragment it will later fill.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.SandboxTextAppearancesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxTextAppearancesFragmentSubcomponent extends AndroidInjector<SandboxTextAppearancesFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxTextAppearancesFragment> {
  }
}
