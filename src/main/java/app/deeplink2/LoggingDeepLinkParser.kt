package app.deeplink2

import app.arch.rx.GenericActionError
import app.injection.providers.logDeepLinkFailure
import com.ixtafen.core.logging.RemoteLogger

class LoggingDeepLinkParser(
    private val remoteLogger: RemoteLogger
) : DeepLinkParser() {

    /**
     * Reports the URL remotely and shows a generic error to the user.
     */
    override fun toFailure(url: String): DeepLinkResult {
        logDeepLinkFailure(remoteLogger, url)
        return DeepLinkResult.Failure(GenericActionError)
    }
}
