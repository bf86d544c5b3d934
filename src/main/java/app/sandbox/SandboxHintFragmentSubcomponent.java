/*
 * Declares the Dagger injector for SandboxHintFragment, created by the nested Factory from the
 * fragment it fills.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.hint.SandboxHintFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxHintFragmentSubcomponent extends AndroidInjector<SandboxHintFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxHintFragment> {
  }
}
