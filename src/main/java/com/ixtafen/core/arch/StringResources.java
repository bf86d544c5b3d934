package com.ixtafen.core.arch;

/**
 * Resource id constants referenced from this module.
 */
public final class StringResources {

  public static final int firstStringRes = 2131886748;
  public static final int secondStringRes = 2131886750;
  // The wizard dialog's binding variable (its layout binds the controller as viewModel).
  public static final int wizard = app.databinding.BR.viewModel;
}
