package app.sandbox;

import com.ixtafen.sandbox.screens.SandboxTextAppearancesFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxTextAppearancesFragment instances.
 */
public interface SandboxTextAppearancesFragmentSubcomponent extends AndroidInjector<SandboxTextAppearancesFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxTextAppearancesFragment> {
  }
}
