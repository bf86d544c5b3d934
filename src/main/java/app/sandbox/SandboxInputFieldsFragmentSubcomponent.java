/*
 * Dagger subcomponent for SandboxInputFieldsFragment; the nested Factory turns the fragment
 * instance into an injector for its members.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.inputfields.SandboxInputFieldsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxInputFieldsFragmentSubcomponent extends AndroidInjector<SandboxInputFieldsFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxInputFieldsFragment> {
  }
}
