/*
 * Holds one fixed int constant, titleResId, for code to reference by name.
 */
package app.resources2;

public final class TitleIds {
  public static final int titleResId = 0x7f050045;
}
