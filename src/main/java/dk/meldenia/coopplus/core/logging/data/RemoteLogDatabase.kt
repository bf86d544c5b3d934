/*
 * Room database that keeps RemoteLogEvent rows in remote-logs.db and stores the level enum through
 * RemoteLogLevelConverter. Each build call creates a new instance. When the version changes
 * without a migration, fallbackToDestructiveMigration recreates the tables, so unsent logs are
 * lost.
 */
package dk.meldenia.coopplus.core.logging.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
  entities = [RemoteLogEvent::class],
  version = 1
)
@TypeConverters(RemoteLogLevelConverter::class)
abstract class RemoteLogDatabase : RoomDatabase() {
  abstract val logsDao: RemoteLogDao

  companion object {
    fun build(context: Context): RemoteLogDatabase {
      return Room.databaseBuilder(
        context,
        RemoteLogDatabase::class.java,
        "remote-logs.db"
      ).fallbackToDestructiveMigration()
        .build()
    }
  }
}
