/*
 * Contract for sending remote log events and asynchronously reporting whether a usable token
 * exists.
 */
package dk.meldenia.coopplus.core.logging.data.web

import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import io.reactivex.Completable
import io.reactivex.Single

interface RemoteLogWebService {
    fun isTokenValid(): Single<Boolean>

    fun sendLog(log: RemoteLogEvent): Completable
}
