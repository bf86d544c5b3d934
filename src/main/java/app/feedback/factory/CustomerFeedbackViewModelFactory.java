/*
 * Builds a CustomerFeedbackViewModel under Dagger's Factory contract from eight providers: a
 * feedback service, create, update, complete and delete feedback use cases, a feedback-options use
 * case, Strings and a TrackingManager. The static create method only wraps the constructor, and
 * the constructor just stores the providers. Each get() call resolves every provider once and
 * passes the results to newInstance, which hands them to the view model constructor in a fixed
 * order. Nothing is cached here, so each get() builds a new view model, and whether the
 * dependencies are shared depends on how each provider is scoped.
 */
package app.feedback.factory;

import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel;

import app.core.CompleteCustomerFeedbackUseCase;
import app.core.CreateCustomerFeedbackUseCase;
import app.core.DeleteCustomerFeedbackUseCase;
import app.core.GetFeedbackOptionsUseCase;
import app.core.UpdateCustomerFeedbackUseCase;
import app.feedback4.CustomerFeedbackService;
import app.menu.model.TrackingManager;
import app.ui.text.Strings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerFeedbackViewModelFactory implements Factory<CustomerFeedbackViewModel> {
  /**
   * Providers are held instead of instances, so no dependency is resolved when the factory is
   * built; resolution waits until get() runs.
   */
  private final Provider<CustomerFeedbackService> feedbackService;

  /**
   * Supplies the create-feedback use case, which goes to the view model constructor as its second
   * argument.
   */
  private final Provider<CreateCustomerFeedbackUseCase> feedbackRepository;

  /**
   * Supplies the update-feedback use case, which is the third constructor argument.
   */
  private final Provider<UpdateCustomerFeedbackUseCase> analyticsTracker;

  /**
   * Supplies the complete-feedback use case, which is the fourth constructor argument.
   */
  private final Provider<CompleteCustomerFeedbackUseCase> configProvider;

  /**
   * Supplies the delete-feedback use case, which is the fifth constructor argument.
   */
  private final Provider<DeleteCustomerFeedbackUseCase> sessionProvider;

  /**
   * Supplies the feedback-options use case, which is the sixth constructor argument.
   */
  private final Provider<GetFeedbackOptionsUseCase> resourceProvider;

  private final Provider<Strings> stringProvider;

  private final Provider<TrackingManager> settingsProvider;

  public CustomerFeedbackViewModelFactory(Provider<CustomerFeedbackService> feedbackService,
      Provider<CreateCustomerFeedbackUseCase> feedbackRepository,
      Provider<UpdateCustomerFeedbackUseCase> analyticsTracker,
      Provider<CompleteCustomerFeedbackUseCase> configProvider,
      Provider<DeleteCustomerFeedbackUseCase> sessionProvider,
      Provider<GetFeedbackOptionsUseCase> resourceProvider, Provider<Strings> stringProvider,
      Provider<TrackingManager> settingsProvider) {
    this.feedbackService = feedbackService;
    this.feedbackRepository = feedbackRepository;
    this.analyticsTracker = analyticsTracker;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.stringProvider = stringProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CustomerFeedbackViewModelFactory create(
      Provider<CustomerFeedbackService> feedbackService,
      Provider<CreateCustomerFeedbackUseCase> feedbackRepository,
      Provider<UpdateCustomerFeedbackUseCase> analyticsTracker,
      Provider<CompleteCustomerFeedbackUseCase> configProvider,
      Provider<DeleteCustomerFeedbackUseCase> sessionProvider,
      Provider<GetFeedbackOptionsUseCase> resourceProvider, Provider<Strings> stringProvider,
      Provider<TrackingManager> settingsProvider) {
    return new CustomerFeedbackViewModelFactory(feedbackService, feedbackRepository,
        analyticsTracker, configProvider, sessionProvider, resourceProvider, stringProvider, settingsProvider);
  }

  /**
   * Static, so a caller that already holds concrete instances can build the view model without
   * providers. The argument order must match the CustomerFeedbackViewModel constructor.
   */
  public static CustomerFeedbackViewModel newInstance(CustomerFeedbackService feedbackService,
      CreateCustomerFeedbackUseCase feedbackRepository,
      UpdateCustomerFeedbackUseCase analyticsTracker,
      CompleteCustomerFeedbackUseCase configProvider,
      DeleteCustomerFeedbackUseCase sessionProvider, GetFeedbackOptionsUseCase resourceProvider,
      Strings stringProvider, TrackingManager settingsProvider) {
    return new CustomerFeedbackViewModel(feedbackService, feedbackRepository, analyticsTracker, configProvider, sessionProvider, resourceProvider, stringProvider, settingsProvider);
  }

  @Override
  public CustomerFeedbackViewModel get() {
    // The providers are read left to right. If any provider throws, no view model is built.
    return newInstance(feedbackService.get(), feedbackRepository.get(), analyticsTracker.get(), configProvider.get(), sessionProvider.get(), resourceProvider.get(), stringProvider.get(), settingsProvider.get());
  }
}
