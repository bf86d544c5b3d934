package app.paymentmodels;

/**
 * A payment the MobilePay app reported as failed (its error code and message), or one whose result
 * MobilePaySdk rejected (code 9: bad signature or changed order id).
 */
public class PaymentError {
    private final int errorCode;
    private final String errorMessage;
    private final String orderId;

    public PaymentError(int errorCode, String errorMessage, String orderId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.orderId = orderId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOrderId() {
        return orderId;
    }
}
