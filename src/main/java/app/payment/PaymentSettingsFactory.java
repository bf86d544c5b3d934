/*
 * Builds a CreditCardPresenter from thirteen providers. The constructor, or the static create
 * method, only stores the providers and resolves nothing. Each get() call resolves every provider
 * once and hands the results to newInstance, which calls the presenter constructor with the same
 * thirteen values in the same order. Code that already holds the dependencies can call newInstance
 * directly and skip the providers.
 */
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

import javax.inject.Provider;

import settings.Expandable;

import dagger.internal.Factory;

public final class PaymentSettingsFactory implements Factory<CreditCardPresenter> {
	/**
	 * Several field names do not describe the types they hold: analytics holds a Navigator
	 * provider and network holds a DeviceBindingRemover provider. When editing, match each field
	 * to its constructor argument by type and position, not by name.
	 */
	private final Provider<PaymentConfig> config;

	private final Provider<PinCodeRepository> methodRepository;

	private final Provider<PaymentSettingsRouter> presenter;

	private final Provider<Navigator> analytics;

	private final Provider<DeviceBindingRemover> network;

	private final Provider<Strings> errorHandler;

	private final Provider<TrackingManager> localizer;

	private final Provider<FeatureAccess> currencyFormatter;

	private final Provider<DialogManager> userSession;

	private final Provider<ReviewPrompt> logger;

	private final Provider<BiometricPinGate> preferences;

	private final Provider<Expandable> resourceProvider;

	private final Provider<PaymentProvider> navigator;

	/**
	 * Each provider is stored without a check, so a null one only fails, with a
	 * NullPointerException, when get() calls it.
	 */
	public PaymentSettingsFactory(Provider<PaymentConfig> config,
			Provider<PinCodeRepository> methodRepository,
			Provider<PaymentSettingsRouter> presenter,
			Provider<Navigator> analytics, Provider<DeviceBindingRemover> network,
			Provider<Strings> errorHandler, Provider<TrackingManager> localizer,
			Provider<FeatureAccess> currencyFormatter,
			Provider<DialogManager> userSession, Provider<ReviewPrompt> logger,
			Provider<BiometricPinGate> preferences, Provider<Expandable> resourceProvider,
			Provider<PaymentProvider> navigator) {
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
	 * Behaves the same as the constructor; all thirteen arguments are passed through by position,
	 * so their order must stay aligned with it.
	 */
	public static PaymentSettingsFactory create(Provider<PaymentConfig> config,
			Provider<PinCodeRepository> methodRepository,
			Provider<PaymentSettingsRouter> presenter,
			Provider<Navigator> analytics, Provider<DeviceBindingRemover> network,
			Provider<Strings> errorHandler, Provider<TrackingManager> localizer,
			Provider<FeatureAccess> currencyFormatter,
			Provider<DialogManager> userSession, Provider<ReviewPrompt> logger,
			Provider<BiometricPinGate> preferences, Provider<Expandable> resourceProvider,
			Provider<PaymentProvider> navigator) {
		return new PaymentSettingsFactory(config, methodRepository, presenter, analytics, network, errorHandler, localizer, currencyFormatter, userSession, logger, preferences, resourceProvider, navigator);
	}

	/**
	 * Holds no state and returns a new presenter on every call, whether reached through get() or
	 * called directly with hand-built dependencies.
	 */
	public static CreditCardPresenter newInstance(PaymentConfig config,
			PinCodeRepository methodRepository, PaymentSettingsRouter presenter,
			Navigator analytics, DeviceBindingRemover network, Strings errorHandler,
			TrackingManager localizer, FeatureAccess currencyFormatter,
			DialogManager userSession, ReviewPrompt logger, BiometricPinGate preferences,
			Expandable resourceProvider, PaymentProvider navigator) {
		return new CreditCardPresenter(config, methodRepository, presenter, analytics, network, errorHandler, localizer, currencyFormatter, userSession, logger, preferences, resourceProvider, navigator);
	}

	@Override
	public CreditCardPresenter get() {
		// Resolves all thirteen providers in argument order on each call. Because nothing is
		// cached here, whether two presenters share a dependency depends only on how each provider
		// was bound.
		return newInstance(config.get(), methodRepository.get(), presenter.get(), analytics.get(), network.get(), errorHandler.get(), localizer.get(), currencyFormatter.get(), userSession.get(), logger.get(), preferences.get(), resourceProvider.get(), navigator.get());
	}
}
