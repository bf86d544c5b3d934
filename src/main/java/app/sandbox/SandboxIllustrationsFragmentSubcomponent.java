/*
 * Dagger subcomponent that fills the injected members of SandboxIllustrationsFragment; the nested
 * Factory creates this injector from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.illustrations.SandboxIllustrationsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxIllustrationsFragmentSubcomponent extends AndroidInjector<SandboxIllustrationsFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxIllustrationsFragment> {
  }
}
