package app.toolbar;

import app.nav.transition.BonusNavigator;

import hs.a_2;
import ur.d_2;

/**
 * Builds a ToolbarViewModel from a BonusNavigator supplied by a provider.
 */
public final class BonusPresenterFactory implements d_2<ToolbarViewModel> {
  private final a_2<BonusNavigator> provider;

  public BonusPresenterFactory(a_2<BonusNavigator> provider) {
    this.provider = provider;
  }

  public static BonusPresenterFactory create(a_2<BonusNavigator> provider) {
    return new BonusPresenterFactory(provider);
  }

  public static ToolbarViewModel createInstance(BonusNavigator navigator) {
    return new ToolbarViewModel(navigator);
  }

  @Override
  public ToolbarViewModel get() {
    // Asks the provider for a navigator on every call, so each get() builds a new view model.
    return createInstance(provider.get());
  }
}
