package app.sandbox;

import com.ixtafen.sandbox.screens.SandboxButtonsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxButtonsFragment.
 */
public interface SandboxButtonsFragmentSubcomponent extends AndroidInjector<SandboxButtonsFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxButtonsFragment> {
  }
}
