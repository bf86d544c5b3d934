package com.ixtafen.core.logging

import android.content.Context
import com.ixtafen.core.logging.data.RemoteLogDatabase
import com.ixtafen.core.logging.data.web.RemoteLogDispatcher
import com.ixtafen.core.services.NetworkManager
import dispatch.LogDispatcher

open class BaseCoreLoggingModule {

    /**
     * Exposes the remote dispatcher under the general LogDispatcher type.
     */
    internal fun dispatcher(dispatcher: RemoteLogDispatcher): LogDispatcher {
        return dispatcher
    }

    /**
     * Each call builds a database through RemoteLogDatabase.build with the given context.
     */
    internal fun provideLoggingDatabase(context: Context): RemoteLogDatabase {
        return RemoteLogDatabase.build(context)
    }

    /**
     * Each call returns a new RemoteLogImpl, so builder state is never shared between logs.
     */
    internal fun provideRemoteLog(
        remoteLogManager: RemoteLogManager,
        networkManager: NetworkManager
    ): RemoteLog {
        return RemoteLogImpl(remoteLogManager, networkManager)
    }
}
