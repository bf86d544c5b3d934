package app.sandbox;

import com.ixtafen.sandbox.screens.SandboxNavigationFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxNavigationFragment.
 */
public interface SandboxNavigationFragmentSubcomponent extends AndroidInjector<SandboxNavigationFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxNavigationFragment> {
  }
}
