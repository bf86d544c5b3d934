package app.sandbox;

import com.ixtafen.sandbox.screens.illustrations.SandboxIllustrationsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxIllustrationsFragment instances.
 */
public interface SandboxIllustrationsFragmentSubcomponent extends AndroidInjector<SandboxIllustrationsFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxIllustrationsFragment> {
  }
}
