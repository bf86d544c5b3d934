/*
 * Dagger subcomponent for SandboxButtonsFragment; the nested Factory turns the fragment instance
 * into an injector for its members.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.SandboxButtonsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxButtonsFragmentSubcomponent extends AndroidInjector<SandboxButtonsFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxButtonsFragment> {
  }
}
