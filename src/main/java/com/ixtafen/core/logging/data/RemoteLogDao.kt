/*
 * Room queries over the RemoteLogEvent table, on top of the Repository base.
 */
package com.ixtafen.core.logging.data

import androidx.room.Dao
import androidx.room.Query

import app.data3.Repository

@Dao
abstract class RemoteLogDao : Repository<RemoteLogEvent>() {
    @Query("SELECT * FROM RemoteLogEvent")
    abstract override fun loadAll(): List<RemoteLogEvent>

    /**
     * There is no ORDER BY, so which rows a limited load returns is not fixed by the query.
     */
    @Query("SELECT * FROM RemoteLogEvent LIMIT :limit")
    abstract fun loadAll(limit: Int): List<RemoteLogEvent>

    @Query("DELETE FROM RemoteLogEvent")
    abstract fun deleteAll()
}
