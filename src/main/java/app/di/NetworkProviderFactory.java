/*
 * Produces a FeatureAccess by fetching a FeatureManager from its provider and passing it to
 * FeaturesModule.provideFeatureManager. Each get() repeats both steps, and a null module result
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.access.FeatureAccess;
import features.FeatureManager;
import javax.inject.Provider;

public final class NetworkProviderFactory implements Factory<FeatureAccess> {
  private final FeaturesModule module;

  /**
   * Queried inside get(), so the manager is only resolved when FeatureAccess is requested.
   */
  private final Provider<FeatureManager> managerProvider;

  public NetworkProviderFactory(FeaturesModule module,
      Provider<FeatureManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FeatureAccess get() {
    return provideFeatureAccess(module, managerProvider.get());
  }

  public static NetworkProviderFactory create(FeaturesModule module,
      Provider<FeatureManager> managerProvider) {
    return new NetworkProviderFactory(module, managerProvider);
  }

  /**
   * Static form taking a resolved manager; it calls provideFeatureManager, not a method named
   * after FeatureAccess.
   */
  public static FeatureAccess provideFeatureAccess(FeaturesModule instance, FeatureManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManager(manager));
  }
}
