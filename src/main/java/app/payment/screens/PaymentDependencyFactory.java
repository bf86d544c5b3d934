/*
 * Assembles MobilePayScreen objects from five dependencies: a PaymentSessionController, a
 * PaymentProvider, a Navigator, a DialogManager and a RemoteLogger. get reads one value from each
 * stored provider and passes them by position to newInstance, which calls the MobilePayScreen
 * constructor. create is a static wrapper around this factory's constructor.
 */
package app.payment.screens;

import com.ixtafen.core.logging.RemoteLogger;

import app.di2.DialogManager;

import app.di.checkin.PaymentProvider;

import app.navigation3.Navigator;

import app.payment4.PaymentSessionController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentDependencyFactory implements Factory<MobilePayScreen> {
    /**
     * The field names differ from the types they hold, so read each generic type to know what it
     * supplies; for example, router yields a PaymentProvider and presenter yields a Navigator.
     */
    private final Provider<PaymentSessionController> interactor;
    private final Provider<PaymentProvider> router;
    private final Provider<Navigator> presenter;
    private final Provider<DialogManager> settings;
    private final Provider<RemoteLogger> logger;

    public PaymentDependencyFactory(Provider<PaymentSessionController> interactor, Provider<PaymentProvider> router, Provider<Navigator> presenter, Provider<DialogManager> settings, Provider<RemoteLogger> logger) {
        this.interactor = interactor;
        this.router = router;
        this.presenter = presenter;
        this.settings = settings;
        this.logger = logger;
    }

    public static PaymentDependencyFactory create(Provider<PaymentSessionController> interactor, Provider<PaymentProvider> router, Provider<Navigator> presenter, Provider<DialogManager> settings, Provider<RemoteLogger> logger) {
        return new PaymentDependencyFactory(interactor, router, presenter, settings, logger);
    }

    public static MobilePayScreen newInstance(PaymentSessionController interactor, PaymentProvider router, Navigator presenter, DialogManager settings, RemoteLogger logger) {
        return new MobilePayScreen(interactor, router, presenter, settings, logger);
    }

    @Override
    public MobilePayScreen get() {
        // The argument order must follow newInstance's parameter list.
        return newInstance(this.interactor.get(), this.router.get(), this.presenter.get(), this.settings.get(), this.logger.get());
    }
}
