/*
 * Gets a RemoteLog from the provider, lets the caller configure it with a receiver lambda, and
 * submits whatever the lambda returns.
 */
package com.ixtafen.core.logging

import javax.inject.Inject

class RemoteLogger @Inject constructor(private val remoteLogProvider: javax.inject.Provider<RemoteLog>) {

    internal fun create(): RemoteLog {
        return remoteLogProvider.get()
    }

    fun log(init: RemoteLog.() -> RemoteLog) {
        create().init().submit()
    }
}
