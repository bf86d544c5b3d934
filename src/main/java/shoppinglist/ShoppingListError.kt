package shoppinglist

import app.binding.errorDialogFor
import app.di2.DialogManager
import hz.a_2
import io.reactivex.disposables.Disposable
import qv.b1_2
import vv.g_2

/**
 * Logs [error] and shows the matching error dialog; returns the subscription.
 */
internal fun DialogManager.showShoppingListError(error: Throwable): Disposable =
    g_2.b(b1_2.c()) {
        // The error is logged before the dialog, so it is recorded even if the dialog fails.
        a_2.a.a("showShoppingListError: $error")
        showAcknowledgement(errorDialogFor(error))
    }.subscribe()
