/*
 * Builds FeaturePreferences objects for dependency injection. The constructor stores three
 * providers: the feature set, the Android context and a Json instance. Each get() call asks every
 * provider for a current value and hands the three values to newInstance, which calls the
 * FeaturePreferences constructor. Nothing is cached here, so every get() returns a new
 * FeaturePreferences.
 */
package features;

import android.content.Context;

import com.ixtafen.core.features.Feature;

import dagger.internal.Factory;

import java.util.Set;

import kotlinx.serialization.json.Json;

import javax.inject.Provider;

public final class ContextFeatureFactory implements Factory<FeaturePreferences> {
  private final Provider<Set<Feature>> featureSet;

  private final Provider<Context> context;

  private final Provider<Json> settings;

  public ContextFeatureFactory(Provider<Set<Feature>> featureSet, Provider<Context> context,
      Provider<Json> settings) {
    this.featureSet = featureSet;
    this.context = context;
    this.settings = settings;
  }

  public static ContextFeatureFactory create(Provider<Set<Feature>> featureSet,
      Provider<Context> context, Provider<Json> settings) {
    return new ContextFeatureFactory(featureSet, context, settings);
  }

  public static FeaturePreferences newInstance(Set<Feature> featureSet, Context context,
      Json settings) {
    return new FeaturePreferences(featureSet, context, settings);
  }

  @Override
  public FeaturePreferences get() {
    return newInstance(featureSet.get(), context.get(), settings.get());
  }
}
