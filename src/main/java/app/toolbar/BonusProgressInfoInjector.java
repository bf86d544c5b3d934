/*
 * Fills in a BonusProgressInfoFragment's infoViewModelProvider field. injectMembers forwards to
 * the static injectProvider, which stores the Provider itself rather than a ToolbarViewModel, so
 * the fragment decides when to obtain a view model.
 */
package app.toolbar;

import com.ixtafen.bonus.help.BonusProgressInfoFragment;

import javax.inject.Provider;

public final class BonusProgressInfoInjector implements dagger.MembersInjector<BonusProgressInfoFragment> {
  private final Provider<ToolbarViewModel> providerProvider;

  public BonusProgressInfoInjector(Provider<ToolbarViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(BonusProgressInfoFragment instance) {
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(BonusProgressInfoFragment instance,
      Provider<ToolbarViewModel> provider) {
    instance.infoViewModelProvider = provider;
  }
}
