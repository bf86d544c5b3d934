package com.ixtafen.core.arch;

/**
 * Dimension resource id constants referenced from this module.
 */
public final class DimensionResources {

  public static final int firstDimenRes = 2131165383;
  public static final int secondDimenRes = 2131165384;
  public static final int thirdDimenRes = 2131165387;

  /** End icons of an expandable row: collapsed shows the "expand" chevron, expanded the "collapse" one. */
  public static final int collapsed = ro.quarevio.store.R.drawable.ic_expand_more;
  public static final int expanded = ro.quarevio.store.R.drawable.ic_expand_less;
}
