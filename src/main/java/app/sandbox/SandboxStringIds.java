/*
 * Collects int ids for sandbox screens: two literal constants, and fields that take their values
 * from string entries in the app's R class.
 */
package app.sandbox;

import ro.quarevio.store.R;

public final class SandboxStringIds {
  /**
   * The two literal constants are copied into each class that reads them, while the R.string-based
   * fields below take whatever values R holds.
   */
  public static final int subtitleRes = 2131886746;

  public static final int titleRes = 2131886753;

  public static final int prePermissionTitle = R.string.sandbox_pre_permission_title;

  public static final int prePermissionMessage = R.string.sandbox_pre_permission_message;

  public static final int prePermissionAccept = R.string.sandbox_pre_permission_accept;

  public static final int prePermissionDecline = R.string.sandbox_pre_permission_decline;
  // The snackbar screen's (injection.sandbox.SandboxSnackbarViewModel).
  public static final int message = R.string.sandbox_snackbar_message;
  public static final int leftAction = R.string.sandbox_snackbar_left_action;
  public static final int rightAction = R.string.sandbox_snackbar_right_action;
  public static final int rightActionSecondary = R.string.sandbox_snackbar_right_action_secondary;
}
