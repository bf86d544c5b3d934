/*
 * Holds four int constants set in static blocks, so they are not compile-time constants and cannot
 * be used as switch case labels.
 */
package app.jalsaria;

public final class LeafletLayoutIds {
  public static final int leafletLayoutIdOne;

  static {
    leafletLayoutIdOne = 2131492922;
  }

  public static final int leafletLayoutIdTwo;

  static {
    leafletLayoutIdTwo = 2131492983;
  }

  public static final int leafletLayoutIdThree;

  static {
    leafletLayoutIdThree = 2131492984;
  }

  public static final int leafletLayoutIdFour;

  static {
    leafletLayoutIdFour = 2131492985;
  }
}
