/*
 * Dagger subcomponent that injects SandboxThemesFragment; the nested Factory creates the injector
 * from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.themes.SandboxThemesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxThemesFragmentSubcomponent extends AndroidInjector<SandboxThemesFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxThemesFragment> {
  }
}
