package app.sandbox;

import com.ixtafen.sandbox.screens.deeplinks.SandboxDeeplinksFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxDeeplinksFragment instances.
 */
public interface SandboxDeeplinksFragmentSubcomponent extends AndroidInjector<SandboxDeeplinksFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxDeeplinksFragment> {
  }
}
