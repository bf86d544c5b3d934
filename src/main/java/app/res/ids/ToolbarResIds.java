package app.res.ids;

/**
 * Holds one compiled Android resource id for a toolbar.
 */
public final class ToolbarResIds  {
  /** Compiled Android resource id. */
  public static final int id;

  static {
    id = 2131165537;
  }
}
