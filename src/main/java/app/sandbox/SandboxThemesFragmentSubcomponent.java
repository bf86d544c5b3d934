package app.sandbox;

import com.ixtafen.sandbox.screens.themes.SandboxThemesFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxThemesFragment.
 */
public interface SandboxThemesFragmentSubcomponent extends AndroidInjector<SandboxThemesFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxThemesFragment> {
  }
}
