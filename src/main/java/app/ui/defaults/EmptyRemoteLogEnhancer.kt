/*
 * Accepts each remote log and does nothing with it, adding no extra data.
 */
package app.ui.defaults

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogEnhancer

class EmptyRemoteLogEnhancer : RemoteLogEnhancer {
    override fun onRemoteLog(remoteLog: RemoteLog) {
        // empty
    }
}
