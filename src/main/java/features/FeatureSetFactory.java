/*
 * Supplies FeatureSet objects to dependency injection from four providers: a DispatcherProvider,
 * the set of Feature values, the set of FeatureStore values and a MockFeatureManager. create only
 * wraps the providers in a new factory. get() resolves them in that fixed order and passes them to
 * newInstance, which calls the FeatureSet constructor directly.
 */
package features;

import app.dispatch.DispatcherProvider;

import com.ixtafen.core.features.Feature;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class FeatureSetFactory implements Factory<FeatureSet> {
  private final Provider<DispatcherProvider> userSession;

  private final Provider<Set<Feature>> featureSet;

  private final Provider<Set<FeatureStore>> handlers;

  private final Provider<MockFeatureManager> presenter;

  public FeatureSetFactory(
      Provider<DispatcherProvider> userSession,
      Provider<Set<Feature>> featureSet,
      Provider<Set<FeatureStore>> handlers,
      Provider<MockFeatureManager> presenter) {
    this.userSession = userSession;
    this.featureSet = featureSet;
    this.handlers = handlers;
    this.presenter = presenter;
  }

  public static FeatureSetFactory create(
      Provider<DispatcherProvider> userSession,
      Provider<Set<Feature>> featureSet,
      Provider<Set<FeatureStore>> handlers,
      Provider<MockFeatureManager> presenter) {
    return new FeatureSetFactory(userSession, featureSet, handlers, presenter);
  }

  public static FeatureSet newInstance(
      DispatcherProvider userSession,
      Set<Feature> featureSet,
      Set<FeatureStore> handlers,
      MockFeatureManager presenter) {
    return new FeatureSet(userSession, featureSet, handlers, presenter);
  }

  @Override
  public FeatureSet get() {
    // Every call resolves all four providers again and builds a new FeatureSet, so this factory
    // itself never reuses a result between calls.
    return newInstance(
        userSession.get(), featureSet.get(), handlers.get(), presenter.get());
  }
}
