package app.sandbox;

import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into DevConfigFragment.
 */
public interface DevConfigFragmentSubcomponent extends AndroidInjector<DevConfigFragment> {
  public interface Builder extends AndroidInjector.Factory<DevConfigFragment> {
  }
}
