package app.sandbox;

import com.ixtafen.sandbox.screens.features.SandboxFeaturesFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxFeaturesFragment.
 */
public interface SandboxFeaturesFragmentSubcomponent extends AndroidInjector<SandboxFeaturesFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxFeaturesFragment> {
  }
}
