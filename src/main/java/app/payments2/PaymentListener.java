/*
 * Callbacks through which handleResult reports a verified success, an error or a cancellation.
 */
package app.payments2;

import app.paymentmodels.PaymentError;
import app.paymentmodels.PaymentSuccess;

public interface PaymentListener {
    public void onSuccess(PaymentSuccess paymentSuccess);
    public void onError(PaymentError paymentError);
    public void onCancel();
}
