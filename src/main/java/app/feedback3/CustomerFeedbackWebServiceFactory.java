/*
 * Builds a CustomerFeedbackWebServiceImpl from a UserPropertiesStore, an ApiClient and a
 * RemoteLogInterceptorBuilder, each taken from its own Provider. create only stores the three
 * providers. get resolves them and hands the values to newInstance, which passes them to the
 * constructor in that order. Nothing is cached, so each get call resolves the providers again and
 * returns a new instance.
 */
package app.feedback3;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.customerfeedback.data.web.CustomerFeedbackWebServiceImpl;

import app.core2.UserPropertiesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import network2.ApiClient;

public final class CustomerFeedbackWebServiceFactory implements Factory<CustomerFeedbackWebServiceImpl> {
  private final Provider<UserPropertiesStore> serviceProvider;

  private final Provider<ApiClient> sessionProvider;

  private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  public CustomerFeedbackWebServiceFactory(Provider<UserPropertiesStore> serviceProvider,
      Provider<ApiClient> sessionProvider, Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.logBuilderProvider = logBuilderProvider;
  }

  public static CustomerFeedbackWebServiceFactory create(Provider<UserPropertiesStore> serviceProvider,
      Provider<ApiClient> sessionProvider, Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    return new CustomerFeedbackWebServiceFactory(serviceProvider, sessionProvider, logBuilderProvider);
  }

  public static CustomerFeedbackWebServiceImpl newInstance(UserPropertiesStore service, ApiClient session,
      RemoteLogInterceptorBuilder logBuilder) {
    return new CustomerFeedbackWebServiceImpl(service, session, logBuilder);
  }

  @Override
  public CustomerFeedbackWebServiceImpl get() {
    // Java evaluates these arguments left to right, so the providers are resolved in the same
    // order as the constructor parameters.
    return newInstance(serviceProvider.get(), sessionProvider.get(), logBuilderProvider.get());
  }
}
