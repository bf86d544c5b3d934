/*
 * Maps any NamedApiError to a GenericApiError whose info is its name and description joined by " -
 * ".
 */
package app.arch.rx

import com.ixtafen.core.error.NamedApiError

object NamedErrorFactory : DisplayableError.ErrorFactory<NamedApiError> {
    override fun create(error: NamedApiError): DisplayableError = GenericApiError(
        errorInfo = "${error.errorName} - ${error.errorDescription}",
    )
}
