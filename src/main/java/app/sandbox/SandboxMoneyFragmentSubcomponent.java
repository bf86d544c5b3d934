/*
 * Dagger subcomponent that injects SandboxMoneyFragment; the nested Factory creates the injector
 * from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.money.SandboxMoneyFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxMoneyFragmentSubcomponent extends AndroidInjector<SandboxMoneyFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxMoneyFragment> {
  }
}
