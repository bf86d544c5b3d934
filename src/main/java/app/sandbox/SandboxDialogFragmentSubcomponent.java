package app.sandbox;

import com.ixtafen.sandbox.screens.alerts.SandboxDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxDialogFragment.
 */
public interface SandboxDialogFragmentSubcomponent extends AndroidInjector<SandboxDialogFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxDialogFragment> {
  }
}
