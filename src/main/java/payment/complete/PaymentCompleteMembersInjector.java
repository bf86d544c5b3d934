/*
 * Dagger members injector for PaymentCompleteFragment. injectMembers delegates to the static
 * injectPresenter, which stores the Provider itself in the fragment's viewModelProvider field, so
 * the fragment decides when to call get().
 */
package payment.complete;

import com.ixtafen.payment.complete.PaymentCompleteFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCompleteMembersInjector implements MembersInjector<PaymentCompleteFragment> {

  private final Provider<PaymentCompleteViewModel> presenterProvider;

  public PaymentCompleteMembersInjector(Provider<PaymentCompleteViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentCompleteFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(PaymentCompleteFragment instance, Provider<PaymentCompleteViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
