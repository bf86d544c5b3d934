/*
 * Room queries over the events table that load every row, load at most limit rows, or delete all
 * rows.
 */
package dk.meldenia.coopplus.core.logging.data

import androidx.room.Dao
import androidx.room.Query
import database.BaseDao

@Dao
abstract class RemoteLogDao : BaseDao<RemoteLogEvent>() {
  @Query("SELECT * FROM events LIMIT :limit")
  abstract fun loadAll(limit: Int): List<RemoteLogEvent>

  @Query("SELECT * FROM events")
  abstract override fun loadAll(): List<RemoteLogEvent>

  @Query("DELETE FROM events")
  abstract fun deleteAll()

}
