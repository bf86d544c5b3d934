/*
 * Builds a PaymentFlowViewModel around a PaymentSessionController. get pulls the controller from
 * the single provider and hands it to newInstance, and create offers the same construction as the
 * public constructor. Each get call yields a new view model.
 */
package app.di.service;

import app.payment4.PaymentSessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceViewModelFactory implements Factory<PaymentFlowViewModel> {
  private final Provider<PaymentSessionController> provider;

  public ServiceViewModelFactory(Provider<PaymentSessionController> provider) {
    this.provider = provider;
  }

  @Override
  public PaymentFlowViewModel get() {
    return newInstance(provider.get());
  }

  public static ServiceViewModelFactory create(Provider<PaymentSessionController> provider) {
    return new ServiceViewModelFactory(provider);
  }

  public static PaymentFlowViewModel newInstance(PaymentSessionController paymentSessionController) {
    return new PaymentFlowViewModel(paymentSessionController);
  }
}
