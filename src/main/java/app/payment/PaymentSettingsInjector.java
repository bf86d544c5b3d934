/*
 * Fills the injected fields of a PaymentSettingsFragment. injectMembers sets viewModelProvider to
 * the presenter provider itself and sets pinCodeNavigator to a router resolved at injection time.
 * Both static setters can also be called on their own, and they write public fields of the
 * fragment.
 */
package app.payment;

import com.ixtafen.paymentsettings.overview.PaymentSettingsFragment;

import factories.presenters.PaymentSettingsRouter;

public final class PaymentSettingsInjector implements dagger.MembersInjector<PaymentSettingsFragment> {
	private final javax.inject.Provider<CreditCardPresenter> viewModelProvider;

	private final javax.inject.Provider<PaymentSettingsRouter> pinCodeNavigatorProvider;

	public PaymentSettingsInjector(javax.inject.Provider<CreditCardPresenter> viewModelProvider, javax.inject.Provider<PaymentSettingsRouter> pinCodeNavigatorProvider) {
		this.viewModelProvider = viewModelProvider;
		this.pinCodeNavigatorProvider = pinCodeNavigatorProvider;
	}

	@Override
	public void injectMembers(PaymentSettingsFragment instance) {
		// The fragment gets the provider rather than a presenter, so it chooses when to build one;
		// the router, by contrast, is fetched once here.
		injectState(instance, viewModelProvider);
		injectPresenter(instance, pinCodeNavigatorProvider.get());
	}

	public static void injectState(PaymentSettingsFragment instance, javax.inject.Provider<CreditCardPresenter> viewModelProvider) {
		instance.viewModelProvider = viewModelProvider;
	}

	public static void injectPresenter(PaymentSettingsFragment instance, PaymentSettingsRouter pinCodeNavigator) {
		instance.pinCodeNavigator = pinCodeNavigator;
	}
}
