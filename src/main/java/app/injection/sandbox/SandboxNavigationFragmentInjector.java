/*
 * Writes the given Navigator straight into a SandboxNavigationFragment's externalNavigator field,
 * replacing whatever that field held before.
 */
package app.injection.sandbox;

import app.navigation3.Navigator;

import com.ixtafen.sandbox.screens.SandboxNavigationFragment;

public final class SandboxNavigationFragmentInjector implements rr.a_2<SandboxNavigationFragment> {

  public static void injectNavigator(SandboxNavigationFragment instance, Navigator navigator) {
    instance.externalNavigator = navigator;
  }
}
