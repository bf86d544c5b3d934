/*
 * Dagger subcomponent that injects SandboxDialogFragment; the nested Factory creates the injector
 * from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.alerts.SandboxDialogFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxDialogFragmentSubcomponent extends AndroidInjector<SandboxDialogFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxDialogFragment> {
  }
}
