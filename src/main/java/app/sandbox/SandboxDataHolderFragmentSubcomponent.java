/*
 * Dagger subcomponent whose injector fills SandboxDataHolderFragment's injected members; the
 * nested Factory creates it from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.data.SandboxDataHolderFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxDataHolderFragmentSubcomponent extends AndroidInjector<SandboxDataHolderFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxDataHolderFragment> {
  }
}
