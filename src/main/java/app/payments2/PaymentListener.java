package app.payments2;

import model.PaymentError;
import model.PaymentSuccess;

public interface PaymentListener {
    public void onSuccess(PaymentSuccess paymentSuccess);
    public void onError(PaymentError paymentError);
    public void onCancel();
}
