/*
 * Supplies ToolbarViewModel objects for injection. get() takes a BonusNavigator from the provider
 * and passes it to createInstance, which constructs a new view model on each call, so every caller
 * of get() receives its own instance.
 */
package app.toolbar;

import app.nav.transition.BonusNavigator;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BonusPresenterFactory implements Factory<ToolbarViewModel> {
  private final Provider<BonusNavigator> provider;

  public BonusPresenterFactory(Provider<BonusNavigator> provider) {
    this.provider = provider;
  }

  public static BonusPresenterFactory create(Provider<BonusNavigator> provider) {
    return new BonusPresenterFactory(provider);
  }

  public static ToolbarViewModel createInstance(BonusNavigator navigator) {
    return new ToolbarViewModel(navigator);
  }

  @Override
  public ToolbarViewModel get() {
    return createInstance(provider.get());
  }
}
