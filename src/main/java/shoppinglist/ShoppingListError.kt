package shoppinglist

import app.binding.errorDialogFor
import app.di2.DialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber
import io.reactivex.disposables.Disposable

/**
 * Logs [error] and shows the matching error dialog; returns the subscription.
 */
internal fun DialogManager.showShoppingListError(error: Throwable): Disposable =
    rxCompletable(Dispatchers.Main) {
        // The error is logged before the dialog, so it is recorded even if the dialog fails.
        Timber.d("showShoppingListError: $error")
        showAcknowledgement(errorDialogFor(error))
    }.subscribe()
