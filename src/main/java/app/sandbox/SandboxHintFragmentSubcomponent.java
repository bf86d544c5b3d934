package app.sandbox;

import com.ixtafen.sandbox.screens.hint.SandboxHintFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxHintFragment.
 */
public interface SandboxHintFragmentSubcomponent extends AndroidInjector<SandboxHintFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxHintFragment> {
  }
}
