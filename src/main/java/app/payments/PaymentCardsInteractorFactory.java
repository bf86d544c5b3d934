/*
 * Builds a PaymentCardsInteractor from a DispatcherProvider, a PaymentCardWebService and
 * AppPreferences, each resolved from its Provider when get() runs and passed by position to the
 * interactor's constructor.
 */
package app.payments;

import com.ixtafen.payment.data.card.web.PaymentCardWebService;
import app.dispatch.DispatcherProvider;
import app.injection.providers.AppPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PaymentCardsInteractorFactory implements Factory<PaymentCardsInteractor> {
  /**
   * Yields the DispatcherProvider that is passed as the interactor's first argument.
   */
  private final Provider<DispatcherProvider> userProvider;

  private final Provider<PaymentCardWebService> cardServiceProvider;

  /**
   * Yields the AppPreferences that is passed as the third argument.
   */
  private final Provider<AppPreferences> repositoryProvider;

  public PaymentCardsInteractorFactory(Provider<DispatcherProvider> userProvider,
      Provider<PaymentCardWebService> cardServiceProvider,
      Provider<AppPreferences> repositoryProvider) {
    this.userProvider = userProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentCardsInteractorFactory create(Provider<DispatcherProvider> userProvider,
      Provider<PaymentCardWebService> cardServiceProvider,
      Provider<AppPreferences> repositoryProvider) {
    return new PaymentCardsInteractorFactory(userProvider, cardServiceProvider, repositoryProvider);
  }

  /**
   * The parameters reuse the field names but hold resolved values, not Providers; get() calls this
   * after resolving all three.
   */
  public static PaymentCardsInteractor provideInteractor(DispatcherProvider userProvider,
      PaymentCardWebService cardServiceProvider, AppPreferences repositoryProvider) {
    return new PaymentCardsInteractor(userProvider, cardServiceProvider, repositoryProvider);
  }

  @Override
  public PaymentCardsInteractor get() {
    // Resolves the three providers in argument order and creates a new interactor on every call.
    return provideInteractor(userProvider.get(), cardServiceProvider.get(), repositoryProvider.get());
  }
}
