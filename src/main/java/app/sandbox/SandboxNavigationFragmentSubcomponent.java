/*
 * Dagger subcomponent whose injector fills SandboxNavigationFragment's injected members; the
 * nested Factory builds it from that fragment.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.SandboxNavigationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxNavigationFragmentSubcomponent extends AndroidInjector<SandboxNavigationFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxNavigationFragment> {
  }
}
