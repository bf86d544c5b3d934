/*
 * A single int constant, set in a static block rather than inline.
 */
package app.payment2;

public final class PaymentResourceIdsB {
  public static final int paymentResourceIdB;

  static {
    paymentResourceIdB = 2131099844;
  }
}
