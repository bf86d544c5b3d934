package app.sandbox;

import com.ixtafen.sandbox.screens.snackbar.SandboxSnackbarFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxSnackbarFragment.
 */
public interface SandboxSnackbarFragmentSubcomponent extends AndroidInjector<SandboxSnackbarFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxSnackbarFragment> {
  }
}
