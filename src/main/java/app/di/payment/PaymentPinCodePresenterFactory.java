/*
 * Builds a PinViewModel for Dagger from a PaymentSessionController, PaymentFlowCallbacks and a
 * PaymentFlowViewModel. The three providers are stored at construction. get() resolves them and
 * passes them to the static newInstance, which calls the PinViewModel constructor.
 */
package app.di.payment;

import app.di.service.PaymentFlowCallbacks;
import app.di.service.PaymentFlowViewModel;
import app.payment4.PaymentSessionController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPinCodePresenterFactory implements Factory<PinViewModel> {
    private final Provider<PaymentSessionController> sessionControllerProvider;
    private final Provider<PaymentFlowCallbacks> callbacksProvider;
    /**
     * This field supplies the shared PaymentFlowViewModel that goes into the PIN view model; it is
     * not the PinViewModel this factory produces.
     */
    private final Provider<PaymentFlowViewModel> viewModelProvider;

    public PaymentPinCodePresenterFactory(
            Provider<PaymentSessionController> sessionControllerProvider,
            Provider<PaymentFlowCallbacks> callbacksProvider,
            Provider<PaymentFlowViewModel> viewModelProvider
    ) {
        this.sessionControllerProvider = sessionControllerProvider;
        this.callbacksProvider = callbacksProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static PaymentPinCodePresenterFactory create(
            Provider<PaymentSessionController> sessionControllerProvider,
            Provider<PaymentFlowCallbacks> callbacksProvider,
            Provider<PaymentFlowViewModel> viewModelProvider
    ) {
        return new PaymentPinCodePresenterFactory(
                sessionControllerProvider,
                callbacksProvider,
                viewModelProvider
        );
    }

    /**
     * The order (session controller, callbacks, flow view model) must match PinViewModel's
     * constructor; create and get() use the same order.
     */
    public static PinViewModel newInstance(
            PaymentSessionController sessionController,
            PaymentFlowCallbacks callbacks,
            PaymentFlowViewModel viewModel
    ) {
        return new PinViewModel(sessionController, callbacks, viewModel);
    }

    @Override
    public PinViewModel get() {
        // Each call resolves all three providers in order and returns a new PinViewModel.
        return newInstance(
                sessionControllerProvider.get(),
                callbacksProvider.get(),
                viewModelProvider.get()
        );
    }
}
