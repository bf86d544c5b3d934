package com.ixtafen.core.arch;

import ro.quarevio.store.R;

/**
 * Layouts of the core dialogs, by the names the dialogs and the binder mapper use.
 */
public final class ArchViewIds {

  private ArchViewIds() {
  }

  public static final int illustrationDialog = R.layout.illustration_dialog;
  public static final int wizardDialog = R.layout.wizard_dialog;
}
