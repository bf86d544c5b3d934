package com.ixtafen.core.arch;

/**
 * Dimension resource id constants referenced from this module.
 */
public final class DimensionResources {

  public static final int firstDimenRes = 2131165383;
  /**
   * The web page toolbar's back icon (WebViewModel.layoutResId). The tree's 2131165384 (0x7f0700c8) is a
   * drawable of the original resource table; here aapt numbers drawables 0x7f02 and 0x7f07 is the bool
   * type, so that id cannot be pinned and the icon is named instead.
   */
  public static final int secondDimenRes = ro.quarevio.store.R.drawable.ic_toolbar_back;
  public static final int thirdDimenRes = 2131165387;

  /** End icons of an expandable row: collapsed shows the "expand" chevron, expanded the "collapse" one. */
  public static final int collapsed = ro.quarevio.store.R.drawable.ic_expand_more;
  public static final int expanded = ro.quarevio.store.R.drawable.ic_expand_less;
}
