/*
 * Classifies throwables. One check detects network failures through wrapper exceptions, another
 * picks the DisplayableError to show by unwrapping causes, and orDefault swaps fallback errors for
 * one the caller supplies.
 */
package app.arch.rx

import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.error.exception.AppException
import com.ixtafen.core.error.exception.RetryRejectedException
import com.ixtafen.core.error.exception.UnknownStateException
import com.ixtafen.core.error.exception.WebApiException
import com.ixtafen.core.exception.NetworkException
import io.reactivex.exceptions.CompositeException

internal fun Throwable.isNetworkFailure(): Boolean =
    when {
        this is NetworkException -> true
        // Recurses, so a network error nested inside a composite or an unknown-state cause still
        // counts.
        this is CompositeException && exceptions.any { it.isNetworkFailure() } -> true
        this is UnknownStateException -> cause.isNetworkFailure()
        else -> false
    }

/**
 * Branches are tried in order and the first match wins; a CompositeException shows only its first
 * exception.
 */
fun Throwable.toDisplayError(): DisplayableError = when (this) {
    // Highest priority
    is ApiException -> error
    is AppException -> error
    // Extract cause
    is RetryRejectedException -> cause.toDisplayError()
    is UnknownStateException -> cause.toDisplayError()
    is CompositeException -> exceptions.first().toDisplayError()
    is WebApiException -> cause.toDisplayError()
    // Fallbacks
    is NetworkException -> GenericNetworkError
    else -> GenericActionError
}

/**
 * For example, GenericApiError("HTTP 500").orDefault(x) returns x, while
 * GenericNetworkError.orDefault(x) returns GenericNetworkError.
 */
fun DisplayableError.orDefault(default: DisplayableError): DisplayableError {
    return if (this is FallbackError) default else this
}
