package sandbox

import ro.quarevio.store.R

/**
 * The sandbox screens' texts, under the names their view models read them by.
 */
object SandboxStrings {
    val crashConfirmationPrimary: Int = R.string.sandbox_crash_confirmation_title
    val crashConfirmationSecondary: Int = R.string.sandbox_crash_confirmation_body
    val crashReportingInfoPrimary: Int = R.string.sandbox_crash_reporting_info_title
    val crashReportingInfoSecondary: Int = R.string.sandbox_crash_reporting_info_body
    val dialogTertiary: Int = R.string.sandbox_dialog_continue
    val dialogQuaternary: Int = R.string.sandbox_dialog_cancel
}
