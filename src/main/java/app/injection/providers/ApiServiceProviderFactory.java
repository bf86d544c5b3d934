/*
 * Supplies TrackingProperties to Dagger by delegating to ProviderModule.provideTrackingProperties
 * with a PaymentConfig drawn from the stored provider. The module is held as a plain reference, so
 * every get uses the same module object, while the PaymentConfig is fetched anew on each call.
 */
package app.injection.providers;

import app.menu.model.TrackingProperties;
import app.payments.PaymentConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceProviderFactory implements Factory<TrackingProperties> {
  private final ProviderModule module;

  private final Provider<PaymentConfig> dependencyProvider;

  public ApiServiceProviderFactory(ProviderModule module,
      Provider<PaymentConfig> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TrackingProperties get() {
    return newInstance(module, dependencyProvider.get());
  }

  public static ApiServiceProviderFactory create(ProviderModule module,
      Provider<PaymentConfig> dependencyProvider) {
    return new ApiServiceProviderFactory(module, dependencyProvider);
  }

  public static TrackingProperties newInstance(ProviderModule module,
      PaymentConfig dependency) {
    // The module's value goes through ur.Preconditions.e, and whatever that call returns becomes
    // the factory's result.
    return ur.Preconditions.e(module.provideTrackingProperties(dependency));
  }
}
