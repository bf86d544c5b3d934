/*
 * Holds one static int constant, defaultCount, equal to 35.
 */
package app.resources2;

public class GeneralConstants {
  public static final int defaultCount = 35;
}
