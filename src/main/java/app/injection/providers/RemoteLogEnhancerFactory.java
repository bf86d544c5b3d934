/*
 * Supplies a RemoteLogEnhancer to Dagger by passing the PaymentSessionController from
 * loggerProvider to ProviderModule.provideRemoteLogEnhancer. The controller is resolved on every
 * get, while the module object is fixed at construction and shared by all calls.
 */
package app.injection.providers;

import app.payment4.PaymentSessionController;

import com.ixtafen.core.logging.RemoteLogEnhancer;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteLogEnhancerFactory implements Factory<RemoteLogEnhancer> {
  private final ProviderModule module;

  private final Provider<PaymentSessionController> loggerProvider;

  public RemoteLogEnhancerFactory(ProviderModule module,
      Provider<PaymentSessionController> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteLogEnhancer get() {
    return newInstance(module, loggerProvider.get());
  }

  public static RemoteLogEnhancerFactory create(ProviderModule module,
      Provider<PaymentSessionController> loggerProvider) {
    return new RemoteLogEnhancerFactory(module, loggerProvider);
  }

  public static RemoteLogEnhancer newInstance(ProviderModule module,
      PaymentSessionController logger) {
    // Returns whatever ur.Preconditions.e yields for the module's result.
    return ur.Preconditions.e(module.provideRemoteLogEnhancer(logger));
  }
}
