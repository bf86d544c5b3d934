package app.sandbox;

import com.ixtafen.sandbox.screens.auth.SandboxAuthFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxAuthFragment.
 */
public interface SandboxAuthFragmentSubcomponent extends AndroidInjector<SandboxAuthFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxAuthFragment> {
  }
}
