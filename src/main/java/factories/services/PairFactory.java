/*
 * Builds a Pair whose first value is an ApiService and whose second is a ResourceNames, each
 * resolved from its Provider on every get() and joined by newInstance.
 */
package factories.services;

import app.ui.text.ResourceNames;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairFactory implements Factory<Pair> {
  private final Provider<ApiService> firstProvider;

  private final Provider<ResourceNames> secondProvider;

  public PairFactory(Provider<ApiService> firstProvider, Provider<ResourceNames> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Pair get() {
    // firstProvider is resolved before secondProvider, matching the order of the Pair
    // constructor's parameters.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PairFactory create(Provider<ApiService> firstProvider,
      Provider<ResourceNames> secondProvider) {
    return new PairFactory(firstProvider, secondProvider);
  }

  public static Pair newInstance(ApiService firstProvider, ResourceNames secondProvider) {
    return new Pair(firstProvider, secondProvider);
  }
}
