/*
 * Fallback API error whose title appends its errorInfo when AppInfo reports a non-staging build,
 * for example "<title> - HTTP 500".
 */
package app.arch.rx

import app.core2.AppInfo
import core.serialization.StringIds

class GenericApiError(private val errorInfo: String) : DefaultResourceError(
    titleResId = StringIds.genericApiErrorTitle,
    bodyResId = StringIds.genericApiErrorBody
), FallbackError {
    override val title: String
        get() = super.title + (if (AppInfo.instance.isNotStaging) " - $errorInfo" else "")

    override fun toString(): String = "GenericApiError($errorInfo)"
}
