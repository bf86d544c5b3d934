package dk.meldenia.coopplus.core.error.exception

import errors.GeneralError

/**
 * Indicates no network connection, network problems or unexpected network errors.
 */
class NetworkException(errorMessage: String?, cause: Throwable? = null) : AppException(GeneralError.NETWORK, errorMessage, cause) {

    /**
     * Empty if built with a null errorMessage; the message is the raw
     * text without the "App Error" prefix.
     */
    override val message: String
        get() = errorMessage ?: ""
}
