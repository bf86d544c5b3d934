package app.sandbox;

import com.ixtafen.sandbox.screens.inputfields.SandboxInputFieldsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxInputFieldsFragment instances.
 */
public interface SandboxInputFieldsFragmentSubcomponent extends AndroidInjector<SandboxInputFieldsFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxInputFieldsFragment> {
  }
}
