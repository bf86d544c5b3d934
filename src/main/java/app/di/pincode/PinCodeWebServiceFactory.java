/*
 * Supplies a new PinCodeWebService on each get from four collaborators: an ApiClient, a
 * RemoteLogInterceptorBuilder, an AuthenticationManager and a UserPropertiesStore. Each provider
 * is held as given and asked only inside get, so nothing is resolved when the factory is built.
 * create mirrors the constructor, and newInstance takes the resolved values directly.
 */
package app.di.pincode;

import app.core2.UserPropertiesStore;

import com.ixtafen.core.auth.AuthenticationManager;
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.payment.data.pincode.PinCodeWebService;

import factory.Factory;

import javax.inject.Provider;

import network2.ApiClient;

public final class PinCodeWebServiceFactory implements Factory<PinCodeWebService> {
  private final Provider<ApiClient> retrofitProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<UserPropertiesStore> configProvider;

  public PinCodeWebServiceFactory(Provider<ApiClient> retrofitProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<UserPropertiesStore> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.logInterceptorProvider = logInterceptorProvider;
    this.authManagerProvider = authManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PinCodeWebService get() {
    // All four providers are asked on every call, in constructor argument order, and the results
    // go straight to the PinCodeWebService constructor in that same order.
    return newInstance(retrofitProvider.get(), logInterceptorProvider.get(), authManagerProvider.get(), configProvider.get());
  }

  public static PinCodeWebServiceFactory create(Provider<ApiClient> retrofitProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<UserPropertiesStore> configProvider) {
    return new PinCodeWebServiceFactory(retrofitProvider, logInterceptorProvider, authManagerProvider, configProvider);
  }

  public static PinCodeWebService newInstance(ApiClient retrofit,
      RemoteLogInterceptorBuilder logInterceptor, AuthenticationManager authManager,
      UserPropertiesStore config) {
    return new PinCodeWebService(retrofit, logInterceptor, authManager, config);
  }
}
