/*
 * Stores the given DalneVioFragment provider in a StartDalneVioFragment's viewModelProvider field;
 * the provider is stored, not called.
 */
package app.di.dalnevio;

import com.ixtafen.dalnevio.states.start.StartDalneVioFragment;

import javax.inject.Provider;

import injector.MembersInjector;

public final class StartDalneVioFragmentInjector implements MembersInjector<StartDalneVioFragment> {
  public static void injectStartFragment(StartDalneVioFragment instance,
      Provider<DalneVioFragment> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
