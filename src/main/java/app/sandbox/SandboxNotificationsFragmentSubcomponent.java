package app.sandbox;

import com.ixtafen.sandbox.screens.notifications.SandboxNotificationsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into SandboxNotificationsFragment instances.
 */
public interface SandboxNotificationsFragmentSubcomponent extends AndroidInjector<SandboxNotificationsFragment> {
  public interface Builder extends AndroidInjector.Factory<SandboxNotificationsFragment> {
  }
}
