package app.toolbar;

import com.ixtafen.bonus.help.BonusProgressInfoFragment;

import hs.a_2;

/**
 * Sets the view model provider on a BonusProgressInfoFragment.
 */
public final class BonusProgressInfoInjector implements rr.a_2<BonusProgressInfoFragment> {
  /**
   * The fragment keeps the provider, not one instance, and fetches view models from it.
   */
  public static void injectProvider(BonusProgressInfoFragment instance,
      a_2<ToolbarViewModel> provider) {
    instance.infoViewModelProvider = provider;
  }
}
