/*
 * Sets a fragment's viewModelProvider field from the Provider this injector holds; injectMembers
 * delegates to the static injectPresenter, which can also be called directly with any Provider.
 */
package bonus.overview;

import com.ixtafen.bonus.overview.BonusOverviewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusOverviewFragmentInjector implements MembersInjector<BonusOverviewFragment> {
  private final Provider<BonusOverviewViewModel> viewModelProvider;

  public BonusOverviewFragmentInjector(Provider<BonusOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BonusOverviewFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(BonusOverviewFragment instance,
      Provider<BonusOverviewViewModel> viewModelProvider) {
    // The Provider itself is stored, so the fragment decides when to call get().
    instance.viewModelProvider = viewModelProvider;
  }
}
