/*
 * Declares the Dagger subcomponent that fills SandboxBannersFragment's injected members, created
 * through the nested Factory from that fragment.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.banners.SandboxBannersFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxBannersFragmentSubcomponent extends AndroidInjector<SandboxBannersFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxBannersFragment> {
  }
}
