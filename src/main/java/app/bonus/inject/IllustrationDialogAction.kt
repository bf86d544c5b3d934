package app.bonus.inject

/**
 * One outcome per IllustrationDialog.show call: the positive button (Confirm), the negative button
 * (Cancel), or the dialog cancelled without a button (Dismiss).
 */
sealed class IllustrationDialogAction {

    object Confirm : IllustrationDialogAction()

    object Cancel : IllustrationDialogAction()

    object Dismiss : IllustrationDialogAction()
}
