/*
 * Turns any throwable into the ResourceError a screen shows. mapToErrorInfo recurses down cause
 * chains. A WebApiException ends the descent and goes to mapWebApiException, which picks check-in
 * strings by its cause. Other leaves fall back to toDisplayError.
 */
package app.errors

import app.arch.rx.DefaultResourceError
import app.arch.rx.GenericActionError
import app.arch.rx.ResourceError
import app.arch.rx.toDisplayError

import com.ixtafen.core.error.exception.RetryRejectedException
import com.ixtafen.core.error.exception.UnknownStateException
import com.ixtafen.core.error.exception.WebApiException
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.dalnevio.web.CheckInBlockedException
import com.ixtafen.dalnevio.web.PaymentLocationIsLockedException
import com.ixtafen.dalnevio.web.PaymentLocationNotFoundException

import io.reactivex.exceptions.CompositeException

import pos.checkin.logging.CheckInErrorStrings

/**
 * Matches on the wrapped cause, not on the WebApiException itself; a cause of any other type, or
 * no cause at all, yields GenericActionError.
 */
private fun mapWebApiException(webApiException: WebApiException): ResourceError {
    return when (webApiException.cause) {
        is CheckInBlockedException -> DefaultResourceError(CheckInErrorStrings.check_in_blocked_title, CheckInErrorStrings.check_in_blocked_message)
        is PaymentLocationNotFoundException -> DefaultResourceError(CheckInErrorStrings.location_not_found_title, CheckInErrorStrings.location_not_found_message)
        is PaymentLocationIsLockedException -> DefaultResourceError(CheckInErrorStrings.location_locked_title, CheckInErrorStrings.location_locked_message)
        else -> GenericActionError
    }
}

// Unwraps wrapper exceptions down to the cause that determines the shown error.
fun Throwable.mapToErrorInfo(): ResourceError {
    // Recursion ends at a WebApiException or at a throwable with a null cause.
    // RetryRejectedException and UnknownStateException declare a non-null cause, so they always
    // delegate. For a CompositeException only the first inner exception counts: a composite of a
    // network failure then a parse error maps as the network failure.
    return when (this) {
        is WebApiException -> mapWebApiException(this)
        is NetworkException -> cause?.mapToErrorInfo() ?: toDisplayError()
        is RetryRejectedException -> cause.mapToErrorInfo()
        is UnknownStateException -> cause.mapToErrorInfo()
        is CompositeException -> exceptions.first().mapToErrorInfo()
        else -> cause?.mapToErrorInfo() ?: toDisplayError()
    }
}
