/*
 * Maps each name a view model reads to a string resource id. The values are `val` rather than
 * `const val`, so they are read from R when the object is first used. They are not `@JvmField`, so
 * Java callers go through getters.
 */
package sandbox

import ro.quarevio.store.R

/**
 * The sandbox screens' texts, under the names their view models read them by.
 */
object SandboxStrings {
    /**
     * Primary and Secondary pair a title with its body: crashConfirmation* map to the _title and
     * _body resources, and so do crashReportingInfo*.
     */
    val crashConfirmationPrimary: Int = R.string.sandbox_crash_confirmation_title
    val crashConfirmationSecondary: Int = R.string.sandbox_crash_confirmation_body
    val crashReportingInfoPrimary: Int = R.string.sandbox_crash_reporting_info_title
    val crashReportingInfoSecondary: Int = R.string.sandbox_crash_reporting_info_body
    /**
     * In this group Tertiary is the continue text and Quaternary the cancel text.
     */
    val dialogTertiary: Int = R.string.sandbox_dialog_continue
    val dialogQuaternary: Int = R.string.sandbox_dialog_cancel
    // The alerts screen's (app.di.alerts.SandboxAlertViewModel).
    val inputErrorTooShort: Int = R.string.sandbox_alerts_input_error_too_short
    /**
     * inputErrorTooShort and inputErrorTooLong are separate resources, one for each length error.
     */
    val inputErrorTooLong: Int = R.string.sandbox_alerts_input_error_too_long
    /**
     * One button text for each of the wizard's three pages.
     */
    val wizardFirstPageButton: Int = R.string.sandbox_alerts_wizard_first_button
    val wizardSecondPageButton: Int = R.string.sandbox_alerts_wizard_second_button
    val wizardThirdPageButton: Int = R.string.sandbox_alerts_wizard_third_button
    /**
     * Each of the four confirmation parts has its own resource; the suffixes primary to quaternary
     * match the field names.
     */
    val confirmationAlertPrimary: Int = R.string.sandbox_alerts_confirmation_primary
    val confirmationAlertSecondary: Int = R.string.sandbox_alerts_confirmation_secondary
    val confirmationAlertTertiary: Int = R.string.sandbox_alerts_confirmation_tertiary
    val confirmationAlertQuaternary: Int = R.string.sandbox_alerts_confirmation_quaternary
    /**
     * The info alert has three parts and no quaternary text.
     */
    val infoAlertPrimary: Int = R.string.sandbox_alerts_info_primary
    val infoAlertSecondary: Int = R.string.sandbox_alerts_info_secondary
    val infoAlertTertiary: Int = R.string.sandbox_alerts_info_tertiary
    val inputAlertTitle: Int = R.string.sandbox_alerts_input_title
    val inputAlertSubtitle: Int = R.string.sandbox_alerts_input_subtitle
    val inputAlertPlaceholder: Int = R.string.sandbox_alerts_input_placeholder
    val inputAlertNegativeButton: Int = R.string.sandbox_alerts_input_negative
    val inputAlertPositiveButton: Int = R.string.sandbox_alerts_input_positive
    val inputAlertContent: Int = R.string.sandbox_alerts_input_content
    val actionsAlertPrimary: Int = R.string.sandbox_alerts_actions_primary
    val actionsAlertSecondary: Int = R.string.sandbox_alerts_actions_secondary
    val actionsAlertTertiary: Int = R.string.sandbox_alerts_actions_tertiary
    val actionsAlertQuaternary: Int = R.string.sandbox_alerts_actions_quaternary
    // The notifications screen's (sandbox.injection.SandboxNotificationsViewModel).
    val tokenRegistered: Int = R.string.sandbox_notifications_token_registered
    /**
     * tokenRegistered and tokenUnregistered are separate resources for the two outcomes.
     */
    val tokenUnregistered: Int = R.string.sandbox_notifications_token_unregistered
    val tokenDialogTitle: Int = R.string.sandbox_notifications_token_dialog_title
    /**
     * Despite its general name, dialogConfirm reads a resource from the notifications group.
     */
    val dialogConfirm: Int = R.string.sandbox_notifications_dialog_confirm
}
