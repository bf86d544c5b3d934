package app.paymentmodels;

import java.math.BigDecimal;

/**
 * A payment the MobilePay app reported as done, after MobilePaySdk has checked its signature and
 * order id.
 */
public class PaymentSuccess {
    private final String signature;
    private final String orderId;
    private final String transactionId;
    private final BigDecimal amountWithdrawn;

    public PaymentSuccess(String signature, String orderId, String transactionId, BigDecimal amountWithdrawn) {
        this.signature = signature;
        this.orderId = orderId;
        this.transactionId = transactionId;
        this.amountWithdrawn = amountWithdrawn;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public BigDecimal getAmountWithdrawn() {
        return amountWithdrawn;
    }
}
