/*
 * Declares the Dagger injector for SandboxAlertsFragment, built by the nested Factory from the
 * fragment instance it will fill.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.alerts.SandboxAlertsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxAlertsFragmentSubcomponent extends AndroidInjector<SandboxAlertsFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxAlertsFragment> {
  }
}
