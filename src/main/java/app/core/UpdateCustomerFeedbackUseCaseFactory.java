/*
 * Supplies UpdateCustomerFeedbackUseCase instances, each wrapping the CustomerFeedbackService that
 * the stored Provider returns when get() runs.
 */
package app.core;

import app.feedback4.CustomerFeedbackService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateCustomerFeedbackUseCaseFactory implements Factory<UpdateCustomerFeedbackUseCase> {
  /**
   * Final and set once in the constructor, so one factory always draws from the same provider.
   */
  private final Provider<CustomerFeedbackService> serviceProvider;

  public UpdateCustomerFeedbackUseCaseFactory(Provider<CustomerFeedbackService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static UpdateCustomerFeedbackUseCaseFactory create(Provider<CustomerFeedbackService> serviceProvider) {
    return new UpdateCustomerFeedbackUseCaseFactory(serviceProvider);
  }

  /**
   * Static entry point that get() delegates to; callers holding a service can build the use case
   * directly and skip the Provider.
   */
  public static UpdateCustomerFeedbackUseCase provideUpdateCustomerFeedbackUseCase(CustomerFeedbackService service) {
    return new UpdateCustomerFeedbackUseCase(service);
  }

  @Override
  public UpdateCustomerFeedbackUseCase get() {
    return provideUpdateCustomerFeedbackUseCase(serviceProvider.get());
  }
}
