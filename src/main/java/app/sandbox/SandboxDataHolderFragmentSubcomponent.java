package app.sandbox;

import com.ixtafen.sandbox.screens.data.SandboxDataHolderFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxDataHolderFragment instances.
 */
public interface SandboxDataHolderFragmentSubcomponent extends AndroidInjector<SandboxDataHolderFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxDataHolderFragment> {
  }
}
