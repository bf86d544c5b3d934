/*
 * Declares the Dagger injector for SandboxDeeplinksFragment, which the nested Factory builds from
 * the fragment it will later fill.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.deeplinks.SandboxDeeplinksFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxDeeplinksFragmentSubcomponent extends AndroidInjector<SandboxDeeplinksFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxDeeplinksFragment> {
  }
}
