/*
 * Turns a Provider of CustomerFeedbackService into DeleteCustomerFeedbackUseCase objects: create()
 * and the constructor store the provider, and get() resolves it and calls the static provide
 * method.
 */
package app.core;

import app.feedback4.CustomerFeedbackService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeleteCustomerFeedbackUseCaseFactory implements Factory<DeleteCustomerFeedbackUseCase> {
  private final Provider<CustomerFeedbackService> serviceProvider;

  public DeleteCustomerFeedbackUseCaseFactory(Provider<CustomerFeedbackService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DeleteCustomerFeedbackUseCaseFactory create(Provider<CustomerFeedbackService> serviceProvider) {
    return new DeleteCustomerFeedbackUseCaseFactory(serviceProvider);
  }

  /**
   * Produces a new use case on every call and passes the service through as given, with no check
   * here.
   */
  public static DeleteCustomerFeedbackUseCase provideDeleteCustomerFeedbackUseCase(CustomerFeedbackService service) {
    return new DeleteCustomerFeedbackUseCase(service);
  }

  @Override
  public DeleteCustomerFeedbackUseCase get() {
    return provideDeleteCustomerFeedbackUseCase(serviceProvider.get());
  }
}
