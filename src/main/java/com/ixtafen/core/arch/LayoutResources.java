package com.ixtafen.core.arch;

/**
 * Layout resource id constants referenced from this module.
 */
public final class LayoutResources {

  public static final int firstLayoutRes = 2130903299;
  public static final int secondLayoutRes = 2130903306;
  public static final int thirdLayoutRes = 2130903364;
  public static final int fourthLayoutRes = 2130903372;

  /** Texts of an expandable row's toggle: collapsed offers "show more", expanded "show less". */
  public static final int collapsed = ro.quarevio.store.R.string.expandable_show_more;
  public static final int expanded = ro.quarevio.store.R.string.expandable_show_less;

  /** Theme colours of the snackbar (app.di2.OverlayConfig): its background and its texts' accent. */
  public static final int primary_color = ro.quarevio.store.R.attr.colorPrimary;
  public static final int secondary_color = ro.quarevio.store.R.attr.colorSecondary;
}
