package app.resources2;

public final class DrawableIds {
  /**
   * Android resource ids are build-assigned, so read them from here rather than copying the
   * numbers.
   */
  public static final int firstResId = 0x7f03011c;

  public static final int secondResId = 0x7f030144;
}
