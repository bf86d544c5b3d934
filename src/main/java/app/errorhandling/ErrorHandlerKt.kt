/*
 * Maps a caught throwable to generic title and body texts and writes them into the primary and
 * secondary slots of the StateSetTriple.
 */
package app.errorhandling

import app.di2.StateSetTriple
import app.ui.text.TextResource
import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.exception.NetworkException
import core.serialization.StringIds

fun StateSetTriple.showError(t: Throwable) {
    when (t) {
        is NetworkException -> {
            primary = TextResource.string(StringIds.genericNetworkErrorTitle)
            secondary = TextResource.string(StringIds.genericNetworkErrorBody)
        }
        is ApiException -> {
            primary = TextResource.string(StringIds.genericApiErrorTitle)
            secondary = TextResource.string(StringIds.genericApiErrorBody)
        }
        else -> {
            // Any throwable that is neither a NetworkException nor an ApiException falls back to
            // the generic action error texts.
            primary = TextResource.string(StringIds.genericActionErrorTitle)
            secondary = TextResource.string(StringIds.genericActionErrorBody)
        }
    }
}
