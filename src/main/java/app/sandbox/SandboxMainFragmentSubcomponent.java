/*
 * Declares the Dagger injector for SandboxMainFragment, which the nested Factory builds from the
 * fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.main.SandboxMainFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxMainFragmentSubcomponent extends AndroidInjector<SandboxMainFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxMainFragment> {
  }
}
