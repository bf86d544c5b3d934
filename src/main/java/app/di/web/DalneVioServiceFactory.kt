/*
 * Builds a WebApiErrorHandler that turns a named API error into a specific exception, chosen by
 * the error's name.
 */
package app.di.web

import app.arch.rx.WebApiErrorHandler
import com.ixtafen.core.error.NamedApiError
import com.ixtafen.core.error.UnknownErrorException
import com.ixtafen.dalnevio.web.CheckInBlockedException
import com.ixtafen.dalnevio.web.PaymentLocationIsLockedException
import com.ixtafen.dalnevio.web.PaymentLocationNotFoundException

/**
 * Matching is exact on error.name. Any name not listed becomes UnknownErrorException, which keeps
 * the original error.
 */
fun createService() = WebApiErrorHandler { error: NamedApiError ->
    when (error.name) {
        "PaymentLocationNotFound" -> PaymentLocationNotFoundException()
        "CheckInBlocked" -> CheckInBlockedException()
        "PaymentLocationHasBeenLockedByAnotherMember" -> PaymentLocationIsLockedException()
        else -> UnknownErrorException(error)
    }
}
