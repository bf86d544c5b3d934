/*
 * One int constant set in a static block, so it is not inlined into callers.
 */
package app.payment2;

public final class PaymentResourceIdsA {
  public static final int paymentResourceIdA;

  static {
    paymentResourceIdA = 2130903364;
  }
}
