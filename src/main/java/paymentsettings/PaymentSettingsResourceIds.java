/*
 * Holds one int resource identifier that other code refers to by name.
 */
package paymentsettings;

public final class PaymentSettingsResourceIds {
    public static final int paymentSettingsId = 2131755010;
}
