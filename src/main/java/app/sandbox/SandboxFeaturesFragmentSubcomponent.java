/*
 * Dagger subcomponent whose injector fills SandboxFeaturesFragment's injected members; the nested
 * Factory builds it from that fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.features.SandboxFeaturesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxFeaturesFragmentSubcomponent extends AndroidInjector<SandboxFeaturesFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxFeaturesFragment> {
  }
}
