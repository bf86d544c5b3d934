/*
 * Dagger subcomponent for SandboxPermissionsFragment; the nested Factory turns the fragment
 * instance into an injector for its members.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.permissions.SandboxPermissionsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxPermissionsFragmentSubcomponent extends AndroidInjector<SandboxPermissionsFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxPermissionsFragment> {
  }
}
