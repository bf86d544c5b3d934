/*
 * Two int constants set in static blocks, so they are not inlined into callers.
 */
package app.jalsaria;

public final class LeafletStyleIds {
  public static final int leafletStyleIdOne;

  static {
    leafletStyleIdOne = 2131821054;
  }

  public static final int leafletStyleIdTwo;

  static {
    leafletStyleIdTwo = 2131821055;
  }
}
