package app.payment;

import app.navigation3.Navigator;

import app.payments.PaymentConfig;

import app.ui.text.Strings;

import app.di.pincode.PinCodeRepository;

import app.di2.DialogManager;

import app.di.checkin.PaymentProvider;

import app.menu.model.TrackingManager;

import app.review.ReviewPrompt;

import biometric.BiometricPinGate;

import devicebinding.check.DeviceBindingRemover;

import factories.presenters.PaymentSettingsRouter;

import feature.access.FeatureAccess;

import hs.a_2;

import settings.Expandable;

import ur.d_2;

/**
 * Factory for CreditCardPresenter holding one provider per constructor argument; field names do
 * not match their types, so go by the declared type.
 */
public final class PaymentSettingsFactory implements d_2<CreditCardPresenter> {
	private final a_2<PaymentConfig> config;

	private final a_2<PinCodeRepository> methodRepository;

	private final a_2<PaymentSettingsRouter> presenter;

	private final a_2<Navigator> analytics;

	private final a_2<DeviceBindingRemover> network;

	private final a_2<Strings> errorHandler;

	private final a_2<TrackingManager> localizer;

	private final a_2<FeatureAccess> currencyFormatter;

	private final a_2<DialogManager> userSession;

	private final a_2<ReviewPrompt> logger;

	private final a_2<BiometricPinGate> preferences;

	private final a_2<Expandable> resourceProvider;

	private final a_2<PaymentProvider> navigator;

	/**
	 * Parameter order must match the order newInstance passes to the CreditCardPresenter
	 * constructor; swapping two of the same type would compile silently.
	 */
	public PaymentSettingsFactory(a_2<PaymentConfig> config,
			a_2<PinCodeRepository> methodRepository,
			a_2<PaymentSettingsRouter> presenter,
			a_2<Navigator> analytics, a_2<DeviceBindingRemover> network,
			a_2<Strings> errorHandler, a_2<TrackingManager> localizer,
			a_2<FeatureAccess> currencyFormatter,
			a_2<DialogManager> userSession, a_2<ReviewPrompt> logger,
			a_2<BiometricPinGate> preferences, a_2<Expandable> resourceProvider,
			a_2<PaymentProvider> navigator) {
		this.config = config;
		this.methodRepository = methodRepository;
		this.presenter = presenter;
		this.analytics = analytics;
		this.network = network;
		this.errorHandler = errorHandler;
		this.localizer = localizer;
		this.currencyFormatter = currencyFormatter;
		this.userSession = userSession;
		this.logger = logger;
		this.preferences = preferences;
		this.resourceProvider = resourceProvider;
		this.navigator = navigator;
	}

	/**
	 * Static entry point equivalent to the constructor; keeps callers from depending on the
	 * constructor directly.
	 */
	public static PaymentSettingsFactory create(a_2<PaymentConfig> config,
			a_2<PinCodeRepository> methodRepository,
			a_2<PaymentSettingsRouter> presenter,
			a_2<Navigator> analytics, a_2<DeviceBindingRemover> network,
			a_2<Strings> errorHandler, a_2<TrackingManager> localizer,
			a_2<FeatureAccess> currencyFormatter,
			a_2<DialogManager> userSession, a_2<ReviewPrompt> logger,
			a_2<BiometricPinGate> preferences, a_2<Expandable> resourceProvider,
			a_2<PaymentProvider> navigator) {
		return new PaymentSettingsFactory(config, methodRepository, presenter, analytics, network, errorHandler, localizer, currencyFormatter, userSession, logger, preferences, resourceProvider, navigator);
	}

	/**
	 * Builds a presenter from already resolved dependencies, bypassing providers; argument order
	 * follows the CreditCardPresenter constructor exactly.
	 */
	public static CreditCardPresenter newInstance(PaymentConfig config,
			PinCodeRepository methodRepository, PaymentSettingsRouter presenter,
			Navigator analytics, DeviceBindingRemover network, Strings errorHandler,
			TrackingManager localizer, FeatureAccess currencyFormatter,
			DialogManager userSession, ReviewPrompt logger, BiometricPinGate preferences,
			Expandable resourceProvider, PaymentProvider navigator) {
		return new CreditCardPresenter(config, methodRepository, presenter, analytics, network, errorHandler, localizer, currencyFormatter, userSession, logger, preferences, resourceProvider, navigator);
	}

	/**
	 * Resolves every provider on each call, so each call yields a new presenter and whatever
	 * scoping each provider applies to its own value.
	 */
	@Override
	public CreditCardPresenter get() {
		return newInstance(config.get(), methodRepository.get(), presenter.get(), analytics.get(), network.get(), errorHandler.get(), localizer.get(), currencyFormatter.get(), userSession.get(), logger.get(), preferences.get(), resourceProvider.get(), navigator.get());
	}
}
