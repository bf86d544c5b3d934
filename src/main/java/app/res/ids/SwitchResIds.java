/*
 * Holds two compiled Android resource ids, set once during class initialization.
 */
package app.res.ids;

public final class SwitchResIds {
  /** Compiled Android resource ids. */
  public static final int firstId;
  public static final int secondId;

  static {
    firstId = 2131492978;
    secondId = 2131492980;
  }
}
