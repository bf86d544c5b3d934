package app.payment2;

/**
 * Fixed Android resource ids matching generated resources.
 */
public final class PaymentResourceIdsC {
  public static final int paymentResourceIdC;

  static {
    paymentResourceIdC = 2131755009;
  }

  public static final int paymentResourceIdD;

  static {
    paymentResourceIdD = 2131755010;
  }

  /**
   * The layout of the screens that wait on the payment (processing, MobilePay): a toolbar over a
   * loading indicator.
   */
  public static final int paymentLayout = ro.quarevio.store.R.layout.fragment_payment_processing;
}
