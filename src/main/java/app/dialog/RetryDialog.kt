package app.dialog

import app.arch.rx.DisplayableError
import app.di2.DialogManager
import io.reactivex.Flowable

/**
 * For a retryWhen: shows the error that [toDisplayError] makes of [error] and asks whether to try
 * again. Its button ([retryText], or the error's own button text) emits once, so the work runs
 * again; the other button ([cancelText], none by default) or dismissing it passes the error on.
 */
fun DialogManager.showRetryDialog(
    error: Throwable,
    retryText: String?,
    cancelText: String?,
    toDisplayError: (Throwable) -> DisplayableError,
): Flowable<Any> {
    val displayable = toDisplayError(error)
    return showConfirmDialog(
        title = displayable.title,
        body = displayable.body,
        confirmText = retryText ?: displayable.buttonText,
        cancelText = cancelText ?: "",
    ).toFlowable().flatMap { retry ->
        if (retry) Flowable.just<Any>(Unit) else Flowable.error(error)
    }
}
