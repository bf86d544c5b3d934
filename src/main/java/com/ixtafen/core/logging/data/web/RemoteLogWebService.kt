/*
 * Posts remote log events and reports asynchronously whether the current token permits sending.
 */
package com.ixtafen.core.logging.data.web

import com.ixtafen.core.logging.data.RemoteLogEvent
import io.reactivex.Completable
import io.reactivex.Single

interface RemoteLogWebService {
    fun sendLog(log: RemoteLogEvent): Completable
    fun isTokenValid(): Single<Boolean>
}
