/*
 * Single-method callback that is handed a RemoteLog builder in onRemoteLog.
 */
package com.ixtafen.core.logging

interface RemoteLogEnhancer {
    fun onRemoteLog(remoteLog: RemoteLog)
}
