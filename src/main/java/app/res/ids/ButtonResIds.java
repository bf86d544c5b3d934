package app.res.ids;

/**
 * Holds one compiled Android resource id for a button.
 */
public final class ButtonResIds {
  /** Compiled Android resource id. */
  public static final int id;

  static {
    id = 2131296684;
  }
}
