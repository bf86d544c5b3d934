/*
 * Shows a dialog for a failed operation and turns the user's answer into a Flowable. Both public
 * functions first need an active dialog context. confirmRetry emits true once a one-button dialog
 * completes. confirmRetryWithMessages passes a two-choice answer to handleRetryChoice, which emits
 * true or fails with RetryRejectedException.
 */
package app.errorhandling

import app.arch.rx.DisplayableError
import app.arch.rx.primaryValue
import app.arch.rx.tertiaryValue
import app.di2.DialogManager
import com.ixtafen.core.error.exception.RetryRejectedException
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.reactivestreams.Publisher
import timber.log.Timber

/**
 * A general error handler that willl display an error with a required retry.
 *
 * @param t throwable to display
 * @param errorExtractor function for extracting a user readable error message from throwable
 */
fun confirmRetry(
    dialogManager: DialogManager,
    t: Throwable,
    errorExtractor: (Throwable) -> DisplayableError
): Flowable<Any> {
    return if (dialogManager.hasActiveContext()) {
        val errorMessage = errorExtractor(t)
        // showSimpleText only signals completion here: that completion is logged and then replaced
        // by a single true item.
        return dialogManager.showSimpleText(
            errorMessage.title,
            errorMessage.body,
            tertiaryValue
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { logRetryConfirmed(t) }
            .andThen(Flowable.just(true as Any))
    } else {
        // Without a context no dialog can be shown, so the original throwable is emitted as the
        // stream's error.
        Flowable.error(t)
    }
}

fun confirmRetryWithMessages(
    dialogManager: DialogManager,
    t: Throwable,
    positiveText: String?,
    negativeNegativeText: String?,
    errorExtractor: (Throwable) -> DisplayableError
): Flowable<Any> {
    return if (dialogManager.hasActiveContext()) {
        val errorMessage = errorExtractor(t)
        // A null positiveText falls back to tertiaryValue and a null negativeNegativeText to
        // primaryValue, and the dialog yields a Boolean answer.
        return dialogManager.showConfirmDialog(
            errorMessage.title,
            errorMessage.body,
            positiveText ?: tertiaryValue,
            negativeNegativeText ?: primaryValue
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapPublisher {
                handleRetryChoice(t, it)
            }
    } else {
        Flowable.error(t)
    }
}

private fun handleRetryChoice(t: Throwable, userConfirmedRetry: Boolean): Publisher<Any> {
    Timber.i(
        if (userConfirmedRetry) "User has confirmed retry of operation: %s"
        else "User has rejected retry of operation: %s",
        t.toString()
    )
    // A refusal fails with a RetryRejectedException that wraps the original throwable, so
    // subscribers can tell it apart from the first failure.
    return if (userConfirmedRetry) Flowable.just(true) else Flowable.error(
        RetryRejectedException(
            t
        )
    )
}

private fun logRetryConfirmed(t: Throwable) {
    Timber.i("User has confirmed retry of operation: %s", t.toString())
}
