/*
 * Room database holding only the RemoteLogEvent table, stored in the file remote-logs.db.
 */
package com.ixtafen.core.logging.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RemoteLogEvent::class], version = 1, exportSchema = true)
abstract class RemoteLogDatabase : RoomDatabase() {

    abstract fun getLogsDao(): RemoteLogDao

    companion object {
        fun build(context: Context): RemoteLogDatabase {
            // Each call builds a new instance. On a schema version change without a migration, the
            // tables are dropped and recreated, which loses queued logs.
            return Room.databaseBuilder(
                context,
                RemoteLogDatabase::class.java,
                "remote-logs.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
