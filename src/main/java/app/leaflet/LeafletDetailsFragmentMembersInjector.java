/*
 * Sets the fragment's viewModelProvider field to the given LeafletDetailsPresenter provider, so
 * the fragment can obtain presenters later.
 */
package app.leaflet;

import com.ixtafen.tallerio.details.LeafletDetailsFragment;

import javax.inject.Provider;

public final class LeafletDetailsFragmentMembersInjector implements rr.a_2<LeafletDetailsFragment> {
  public static void injectViewModelFactory(LeafletDetailsFragment instance, Provider<LeafletDetailsPresenter> viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}
