package app.paymentmodels;

import java.math.BigDecimal;

/**
 * One MobilePay payment request, as MobilePaySdk.createPaymentIntent sends it to the MobilePay app:
 * the order id and price are required; product name, receipt message and bulk reference may be
 * left unset (the SDK sends them as empty texts).
 */
public class Payment {
    private String orderId;
    private BigDecimal productPrice;
    private String productName;
    private String receiptMessage;
    private String bulkRef;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReceiptMessage() {
        return receiptMessage;
    }

    public void setReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public String getBulkRef() {
        return bulkRef;
    }

    public void setBulkRef(String bulkRef) {
        this.bulkRef = bulkRef;
    }
}
