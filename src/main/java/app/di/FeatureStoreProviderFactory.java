/*
 * Produces a FeatureStore by fetching a FeatureStatusResolver and passing it to
 * FeaturesModule.provideFeatureProvider. The module's result is checked for null on each get(), so
 * a null return throws NullPointerException instead of reaching consumers.
 */
package app.di;

import app.features.FeatureStatusResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.FeatureStore;
import javax.inject.Provider;

public final class FeatureStoreProviderFactory implements Factory<FeatureStore> {
  private final FeaturesModule module;

  /**
   * Supplies the FeatureStatusResolver; it is queried again on each get().
   */
  private final Provider<FeatureStatusResolver> providerProvider;

  public FeatureStoreProviderFactory(FeaturesModule module,
      Provider<FeatureStatusResolver> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeatureStore get() {
    return provideFeatureStore(module, providerProvider.get());
  }

  public static FeatureStoreProviderFactory create(FeaturesModule module,
      Provider<FeatureStatusResolver> providerProvider) {
    return new FeatureStoreProviderFactory(module, providerProvider);
  }

  /**
   * Static entry point taking a resolved FeatureStatusResolver; a null module result throws here.
   */
  public static FeatureStore provideFeatureStore(FeaturesModule instance,
      FeatureStatusResolver provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureProvider(provider));
  }
}
