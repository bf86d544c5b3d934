/*
 * Dagger subcomponent whose injector fills SandboxSnackbarFragment's injected members; the nested
 * Factory creates it from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.snackbar.SandboxSnackbarFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxSnackbarFragmentSubcomponent extends AndroidInjector<SandboxSnackbarFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxSnackbarFragment> {
  }
}
