package app.sandbox;

import com.ixtafen.sandbox.screens.banners.SandboxBannersFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxBannersFragment.
 */
public interface SandboxBannersFragmentSubcomponent extends AndroidInjector<SandboxBannersFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxBannersFragment> {
  }
}
