package com.ixtafen.core.arch;

/**
 * Integer resource id constant referenced from this module.
 */
public final class IntegerResources {

  public static final int integerRes = 2131034257;

  /** Tint colour of the action items' icons. */
  public static final int iconTint = ro.quarevio.store.R.color.action_item_icon_tint;
}
