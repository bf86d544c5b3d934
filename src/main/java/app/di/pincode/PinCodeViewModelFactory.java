/*
 * Supplies a new PinCodeRepositoryImpl on each get, wrapping a PinCodeWebService asked from its
 * provider at that call. create wraps a provider in the factory, and newInstance builds the
 * repository straight from a web service without any provider.
 */
package app.di.pincode;

import com.ixtafen.payment.data.pincode.PinCodeWebService;

import factory.Factory;

import javax.inject.Provider;

public final class PinCodeViewModelFactory implements Factory<PinCodeRepositoryImpl> {
  private final Provider<PinCodeWebService> webServiceProvider;

  public PinCodeViewModelFactory(Provider<PinCodeWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public PinCodeRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static PinCodeViewModelFactory create(
      Provider<PinCodeWebService> webServiceProvider) {
    return new PinCodeViewModelFactory(webServiceProvider);
  }

  public static PinCodeRepositoryImpl newInstance(PinCodeWebService webService) {
    return new PinCodeRepositoryImpl(webService);
  }
}
