/*
 * Builds a CreateCustomerFeedbackUseCase from the CustomerFeedbackService that the stored Provider
 * yields on each get(); nothing is cached, so every call returns a separate use case.
 */
package app.core;

import app.feedback4.CustomerFeedbackService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreateCustomerFeedbackUseCaseFactory implements Factory<CreateCustomerFeedbackUseCase> {
  private final Provider<CustomerFeedbackService> serviceProvider;

  public CreateCustomerFeedbackUseCaseFactory(Provider<CustomerFeedbackService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CreateCustomerFeedbackUseCaseFactory create(Provider<CustomerFeedbackService> serviceProvider) {
    return new CreateCustomerFeedbackUseCaseFactory(serviceProvider);
  }

  public static CreateCustomerFeedbackUseCase provideCreateCustomerFeedbackUseCase(CustomerFeedbackService service) {
    return new CreateCustomerFeedbackUseCase(service);
  }

  @Override
  public CreateCustomerFeedbackUseCase get() {
    // The constructor stores the provider unchecked, so a null provider surfaces here as a
    // NullPointerException.
    return provideCreateCustomerFeedbackUseCase(serviceProvider.get());
  }
}
