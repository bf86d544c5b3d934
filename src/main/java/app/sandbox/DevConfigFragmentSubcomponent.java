/*
 * Dagger subcomponent whose injector fills the injected members of a DevConfigFragment; the nested
 * Factory creates it from that fragment.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DevConfigFragmentSubcomponent extends AndroidInjector<DevConfigFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<DevConfigFragment> {
  }
}
