package app.di.devconfig;

import com.ixtafen.sandbox.screens.devconfig.DevConfigFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model provider on the fragment itself, so the fragment can create view models
 * lazily instead of receiving an instance.
 */
public final class DevConfigFragmentMembersInjector implements MembersInjector<DevConfigFragment> {
  public static void injectViewModel(DevConfigFragment fragment,
      Provider<DevConfigViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
