/*
 * Supplies the PaymentProvider binding to Dagger. Each get takes a MobilePayPaymentProvider from
 * the stored provider and hands it to ProviderModule.providePaymentProvider, whose return value
 * becomes the binding. The module is held as a plain reference, so one module instance serves
 * every call.
 */
package app.injection.providers;

import app.di.checkin.MobilePayPaymentProvider;
import app.di.checkin.PaymentProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentProviderFactory implements Factory<PaymentProvider> {
  private final ProviderModule module;

  private final Provider<MobilePayPaymentProvider> mobilePayProvider;

  public PaymentProviderFactory(ProviderModule module,
      Provider<MobilePayPaymentProvider> mobilePayProvider) {
    this.module = module;
    this.mobilePayProvider = mobilePayProvider;
  }

  @Override
  public PaymentProvider get() {
    return newInstance(module, mobilePayProvider.get());
  }

  public static PaymentProviderFactory create(ProviderModule module,
      Provider<MobilePayPaymentProvider> mobilePayProvider) {
    return new PaymentProviderFactory(module, mobilePayProvider);
  }

  public static PaymentProvider newInstance(ProviderModule module,
      MobilePayPaymentProvider mobilePay) {
    // The module's result is passed through ur.Preconditions.e, and that call's result is
    // returned.
    return ur.Preconditions.e(module.providePaymentProvider(mobilePay));
  }
}
