package app.sandbox;

import com.ixtafen.sandbox.screens.main.SandboxMainFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxMainFragment.
 */
public interface SandboxMainFragmentSubcomponent extends AndroidInjector<SandboxMainFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxMainFragment> {
  }
}
