/*
 * Holds one fixed int constant, colorResId, for code to reference by name.
 */
package app.resources2;

public final class ColorIds {
  public static final int colorResId = 0x7f0c0028;
}
