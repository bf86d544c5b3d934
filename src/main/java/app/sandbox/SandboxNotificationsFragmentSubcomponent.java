/*
 * Declares the Dagger subcomponent that fills SandboxNotificationsFragment's injected members,
 * created through the nested Factory from the fragment instance.
 */
package app.sandbox;

import com.ixtafen.sandbox.screens.notifications.SandboxNotificationsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SandboxNotificationsFragmentSubcomponent extends AndroidInjector<SandboxNotificationsFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SandboxNotificationsFragment> {
  }
}
