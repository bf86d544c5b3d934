/*
 * Supplies PaymentSettingsRouter objects, each built by newInstance from one
 * PaymentSettingsCallbacks value drawn from the stored Provider; get() constructs a new router on
 * every call, and create simply wraps the constructor.
 */
package factories.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PaymentSettingsRouter> {
  private final Provider<PaymentSettingsCallbacks> delegateProvider;

  public PresenterFactory(Provider<PaymentSettingsCallbacks> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PaymentSettingsRouter get() {
    return newInstance(delegateProvider.get());
  }

  public static PresenterFactory create(Provider<PaymentSettingsCallbacks> delegateProvider) {
    return new PresenterFactory(delegateProvider);
  }

  public static PaymentSettingsRouter newInstance(PaymentSettingsCallbacks delegateProvider) {
    return new PaymentSettingsRouter(delegateProvider);
  }
}
