/*
 * Builds PaymentWebService objects under Dagger's Factory contract. The six providers supply a
 * user-properties store, an ApiClient, an Android Context, a feature-access object, a
 * kotlinx.serialization Json instance and a remote-log interceptor builder. The static create
 * method wraps the constructor, which only stores the providers. get() resolves all six providers
 * and passes the results through newInstance, by position, to the PaymentWebService constructor.
 * No instance is kept between calls, so each get() builds a new service.
 */
package app.payment3;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.payment.data.core.PaymentWebService;

import app.core2.UserPropertiesStore;
import feature.access.FeatureAccess;
import network2.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWebServiceFactory implements Factory<PaymentWebService> {
  private final Provider<UserPropertiesStore> apiProvider;

  /**
   * Supplies the ApiClient, which is passed to the service as its second argument.
   */
  private final Provider<ApiClient> tokenProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the FeatureAccess object, which is the fourth constructor argument.
   */
  private final Provider<FeatureAccess> cacheProvider;

  /**
   * Supplies the kotlinx.serialization Json instance, which is the fifth constructor argument.
   */
  private final Provider<kotlinx.serialization.json.Json> clockProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public PaymentWebServiceFactory(Provider<UserPropertiesStore> apiProvider,
      Provider<ApiClient> tokenProvider, Provider<Context> contextProvider,
      Provider<FeatureAccess> cacheProvider, Provider<kotlinx.serialization.json.Json> clockProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  public static PaymentWebServiceFactory create(Provider<UserPropertiesStore> apiProvider,
      Provider<ApiClient> tokenProvider, Provider<Context> contextProvider,
      Provider<FeatureAccess> cacheProvider, Provider<kotlinx.serialization.json.Json> clockProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new PaymentWebServiceFactory(apiProvider, tokenProvider, contextProvider, cacheProvider, clockProvider, logInterceptorBuilderProvider);
  }

  /**
   * Static, so callers with concrete instances can build the service without providers. The
   * parameter order mirrors the PaymentWebService constructor.
   */
  public static PaymentWebService newInstance(UserPropertiesStore api, ApiClient tokenProvider,
      Context context, FeatureAccess cache, kotlinx.serialization.json.Json clock,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new PaymentWebService(api, tokenProvider, context, cache, clock, logInterceptorBuilder);
  }

  @Override
  public PaymentWebService get() {
    // All six providers are resolved again on every call. Provider scoping decides whether
    // successive services share a Context, Json or client.
    return newInstance(apiProvider.get(), tokenProvider.get(), contextProvider.get(), cacheProvider.get(), clockProvider.get(), logInterceptorBuilderProvider.get());
  }
}
