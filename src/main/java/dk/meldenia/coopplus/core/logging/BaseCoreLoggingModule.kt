/*
 * Dagger module with the bindings shared by both logging app modules. It registers a
 * GsonTypeAdapter for RemoteLog.Level, built with EnumTypeAdapter and IGNORE, and provides one
 * singleton log database. It also binds RemoteLogDispatcher as the LogDispatcher.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context

import dagger.Module
import dagger.Provides

import dispatch.LogDispatcher

import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogDispatcher
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.ws.gson.EnumTypeAdapter

import javax.inject.Singleton

import typeadapters.GsonTypeAdapter

@Module
open class BaseCoreLoggingModule {

    @Provides
    internal fun gsonTypeAdapter(): GsonTypeAdapter = GsonTypeAdapter(RemoteLog.Level::class.java, EnumTypeAdapter(RemoteLog.Level.IGNORE))

    @Provides
    @Singleton
    internal fun provideLoggingDatabase(context: Context): RemoteLogDatabase = RemoteLogDatabase.build(context)

    /**
     * Unscoped, so each injection gets a new RemoteLogImpl with empty fields.
     */
    @Provides
    internal fun provideRemoteLog(remoteLogManager: RemoteLogManager, networkManager: NetworkManager): RemoteLog =
            RemoteLogImpl(remoteLogManager, networkManager)

    @Provides
    internal fun dispatcher(dispatcher: RemoteLogDispatcher): LogDispatcher = dispatcher
}
