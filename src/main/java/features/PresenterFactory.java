/*
 * Builds MockFeatureManager instances for dependency injection. Each get() call resolves the
 * FeaturePreferences provider and passes the result to the MockFeatureManager constructor through
 * newInstance, caching nothing.
 */
package features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MockFeatureManager> {
  private final Provider<FeaturePreferences> holder;

  public PresenterFactory(Provider<FeaturePreferences> holder) {
    this.holder = holder;
  }

  public static PresenterFactory create(Provider<FeaturePreferences> holder) {
    return new PresenterFactory(holder);
  }

  public static MockFeatureManager newInstance(FeaturePreferences holder) {
    return new MockFeatureManager(holder);
  }

  @Override
  public MockFeatureManager get() {
    return newInstance(holder.get());
  }
}
