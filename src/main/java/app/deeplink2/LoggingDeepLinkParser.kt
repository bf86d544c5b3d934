/*
 * Deep-link parser that reports any unrecognised callback URL to the remote logger before
 * returning a generic failure.
 */
package app.deeplink2

import app.arch.rx.GenericActionError
import app.injection.providers.logUnknownCallback
import com.ixtafen.core.logging.RemoteLogger

class LoggingDeepLinkParser(
    private val remoteLogger: RemoteLogger
) : DeepLinkParser() {

    override fun toFailure(url: String): DeepLinkResult {
        remoteLogger.logUnknownCallback(url)
        return DeepLinkResult.Failure(GenericActionError)
    }
}
