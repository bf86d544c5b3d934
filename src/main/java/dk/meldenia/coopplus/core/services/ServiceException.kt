/*
 * An application exception with an optional detail text that only this class can set.
 */
package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.error.exception.AppException

class ServiceException protected constructor() : AppException(null, null, null) {
    var detail: String? = null
        private set
}
