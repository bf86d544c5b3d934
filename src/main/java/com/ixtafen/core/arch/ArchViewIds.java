package com.ixtafen.core.arch;

import ro.quarevio.store.R;

/**
 * Layouts of the core dialogs and item rows, by the names the dialogs, bindings and the binder mapper
 * use.
 */
public final class ArchViewIds {

  private ArchViewIds() {
  }

  public static final int illustrationDialog = R.layout.illustration_dialog;
  public static final int wizardDialog = R.layout.wizard_dialog;
  public static final int simpleCounter = R.layout.item_simple_counter;
}
