/*
 * Dagger subcomponent that injects SandboxAuthFragment; its nested Factory takes the fragment and
 * returns the injector for it.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.auth.SandboxAuthFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxAuthFragmentSubcomponent extends AndroidInjector<SandboxAuthFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxAuthFragment> {
  }
}
