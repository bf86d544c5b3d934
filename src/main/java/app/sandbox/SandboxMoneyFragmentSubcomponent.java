package app.sandbox;

import com.ixtafen.sandbox.screens.money.SandboxMoneyFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxMoneyFragment.
 */
public interface SandboxMoneyFragmentSubcomponent extends AndroidInjector<SandboxMoneyFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxMoneyFragment> {
  }
}
