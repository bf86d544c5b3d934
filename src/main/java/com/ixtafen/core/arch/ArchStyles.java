package com.ixtafen.core.arch;

import ro.quarevio.store.R;

/**
 * Styles of the core dialogs, by the names the dialogs use.
 */
public final class ArchStyles {

  private ArchStyles() {
  }

  public static final int wizard = R.style.LC_Theme_Wizard_Dialog;
}
