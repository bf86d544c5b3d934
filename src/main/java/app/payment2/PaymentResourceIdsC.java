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
}
