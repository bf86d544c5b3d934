/*
 * Supplies the Set of Feature from FeaturesModule.provideFeatures(), calling the module on each
 * get() and throwing NullPointerException if it returns null.
 */
package app.di;

import com.ixtafen.core.features.Feature;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkFeaturesProviderFactory implements Factory<Set<Feature>> {
  private final FeaturesModule module;

  public NetworkFeaturesProviderFactory(FeaturesModule module) {
    this.module = module;
  }

  @Override
  public Set<Feature> get() {
    return provideFeatures(module);
  }

  public static NetworkFeaturesProviderFactory create(FeaturesModule module) {
    return new NetworkFeaturesProviderFactory(module);
  }

  /**
   * Static form of get(); an empty set passes the check, only null fails.
   */
  public static Set<Feature> provideFeatures(FeaturesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatures());
  }
}
