/*
 * Dagger factory that builds a PaymentCompleteViewModel from a session controller, a flow view
 * model and flow callbacks. Each call to get pulls one value from each provider and passes them to
 * newInstance, so every call constructs a new view model. create only wraps the three providers.
 */
package payment.complete;

import app.di.service.PaymentFlowCallbacks;
import app.di.service.PaymentFlowViewModel;
import app.payment4.PaymentSessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PaymentCompleteViewModel> {

  private final Provider<PaymentSessionController> firstProvider;

  private final Provider<PaymentFlowViewModel> secondProvider;

  private final Provider<PaymentFlowCallbacks> thirdProvider;

  public PresenterFactory(Provider<PaymentSessionController> firstProvider, Provider<PaymentFlowViewModel> secondProvider, Provider<PaymentFlowCallbacks> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public PaymentCompleteViewModel get() {
    // Providers are read in constructor-argument order. An exception from any of them aborts the
    // construction.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PresenterFactory create(Provider<PaymentSessionController> firstProvider, Provider<PaymentFlowViewModel> secondProvider, Provider<PaymentFlowCallbacks> thirdProvider) {
    return new PresenterFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static PaymentCompleteViewModel newInstance(PaymentSessionController paymentController, PaymentFlowViewModel flowViewModel, PaymentFlowCallbacks flowCallbacks) {
    return new PaymentCompleteViewModel(paymentController, flowViewModel, flowCallbacks);
  }
}
