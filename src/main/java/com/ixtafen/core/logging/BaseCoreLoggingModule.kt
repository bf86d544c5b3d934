/*
 * Dagger module with the logging bindings shared by its two subclasses, which differ only in the
 * RemoteLogWebService implementation they bind.
 */
package com.ixtafen.core.logging

import android.content.Context
import com.ixtafen.core.logging.data.RemoteLogDatabase
import com.ixtafen.core.logging.data.web.RemoteLogDispatcher
import com.ixtafen.core.services.NetworkManager
import dagger.Module
import dagger.Provides
import dispatch.Dispatcher

@Module
open class BaseCoreLoggingModule {

    /**
     * Exposes the remote-log dispatcher of the mock back end under the general Dispatcher type.
     */
    @Provides
    internal fun dispatcher(dispatcher: RemoteLogDispatcher): Dispatcher {
        return dispatcher
    }

    @Provides
    internal fun provideLoggingDatabase(context: Context): RemoteLogDatabase {
        return RemoteLogDatabase.build(context)
    }

    /**
     * Unscoped, so each injection gets a new RemoteLogImpl; this matters because the builder keeps
     * mutable state for each event.
     */
    @Provides
    internal fun provideRemoteLog(
        remoteLogManager: RemoteLogManager,
        networkManager: NetworkManager
    ): RemoteLog {
        return RemoteLogImpl(remoteLogManager, networkManager)
    }
}
