/*
 * Supplies CompleteCustomerFeedbackUseCase instances: get() asks the stored Provider for a
 * CustomerFeedbackService and passes it to the static provide method, which wraps it in a new use
 * case.
 */
package app.core;

import app.feedback4.CustomerFeedbackService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CompleteCustomerFeedbackUseCaseFactory implements Factory<CompleteCustomerFeedbackUseCase> {
  private final Provider<CustomerFeedbackService> serviceProvider;

  public CompleteCustomerFeedbackUseCaseFactory(Provider<CustomerFeedbackService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CompleteCustomerFeedbackUseCaseFactory create(Provider<CustomerFeedbackService> serviceProvider) {
    return new CompleteCustomerFeedbackUseCaseFactory(serviceProvider);
  }

  /**
   * Can be called without a Provider when the service is already at hand; get() also goes through
   * it, so both paths build the use case the same way.
   */
  public static CompleteCustomerFeedbackUseCase provideCompleteCustomerFeedbackUseCase(CustomerFeedbackService service) {
    return new CompleteCustomerFeedbackUseCase(service);
  }

  @Override
  public CompleteCustomerFeedbackUseCase get() {
    return provideCompleteCustomerFeedbackUseCase(serviceProvider.get());
  }
}
