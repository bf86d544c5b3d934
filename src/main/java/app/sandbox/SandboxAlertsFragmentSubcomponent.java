package app.sandbox;

import com.ixtafen.sandbox.screens.alerts.SandboxAlertsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxAlertsFragment.
 */
public interface SandboxAlertsFragmentSubcomponent extends AndroidInjector<SandboxAlertsFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxAlertsFragment> {
  }
}
