package app.bonus.inject

/**
 * One outcome per showIllustrationDialog call, emitted by the matching DialogListener callback.
 */
sealed class DialogResult {

    object ConfirmResult : DialogResult()

    object RetryResult : DialogResult()

    object DismissResult : DialogResult()
}
