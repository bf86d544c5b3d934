/*
 * Callback run on each log passed to RemoteLogManager.submitLogItem, so it can add data to it.
 */
package dk.meldenia.coopplus.core.logging

interface RemoteLogEnhancer {

    fun onRemoteLog(remoteLog: RemoteLog)
}
