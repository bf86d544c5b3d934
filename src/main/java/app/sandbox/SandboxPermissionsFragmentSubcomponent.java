package app.sandbox;

import com.ixtafen.sandbox.screens.permissions.SandboxPermissionsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxPermissionsFragment instances.
 */
public interface SandboxPermissionsFragmentSubcomponent extends AndroidInjector<SandboxPermissionsFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxPermissionsFragment> {
  }
}
