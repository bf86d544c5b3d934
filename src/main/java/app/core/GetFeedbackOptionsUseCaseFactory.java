/*
 * Creates GetFeedbackOptionsUseCase objects over a CustomerFeedbackService that get() fetches from
 * the Provider at call time, not at construction.
 */
package app.core;

import app.feedback4.CustomerFeedbackService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetFeedbackOptionsUseCaseFactory implements Factory<GetFeedbackOptionsUseCase> {
  private final Provider<CustomerFeedbackService> serviceProvider;

  public GetFeedbackOptionsUseCaseFactory(Provider<CustomerFeedbackService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GetFeedbackOptionsUseCaseFactory create(Provider<CustomerFeedbackService> serviceProvider) {
    return new GetFeedbackOptionsUseCaseFactory(serviceProvider);
  }

  public static GetFeedbackOptionsUseCase provideGetFeedbackOptionsUseCase(CustomerFeedbackService service) {
    return new GetFeedbackOptionsUseCase(service);
  }

  @Override
  public GetFeedbackOptionsUseCase get() {
    // The provider is queried once per get(), so a provider that returns a new service each time
    // gives each use case its own service.
    return provideGetFeedbackOptionsUseCase(serviceProvider.get());
  }
}
