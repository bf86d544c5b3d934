/*
 * Three int constants set in static blocks, so callers read them at run time rather than inlining
 * them.
 */
package app.jalsaria;

public final class LeafletResourceIds {
  public static final int leafletTitleId;

  static {
    leafletTitleId = 2131296704;
  }

  public static final int leafletListId;

  static {
    leafletListId = 2131296790;
  }

  public static final int leafletFooterId;

  static {
    leafletFooterId = 2131297355;
  }
}
