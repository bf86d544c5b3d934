/*
 * Fills a DevConfigFragment's viewModelProvider field with the Provider this injector was built
 * with. The fragment receives the Provider itself rather than a built DevConfigViewModel, so the
 * fragment decides when and how often to call get.
 */
package app.di.devconfig;

import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevConfigFragmentMembersInjector implements MembersInjector<DevConfigFragment> {
  private final Provider<DevConfigViewModel> viewModelProvider;

  public DevConfigFragmentMembersInjector(Provider<DevConfigViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DevConfigFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(DevConfigFragment fragment,
      Provider<DevConfigViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
