/*
 * Room DAO for the TelleNia table. It adds a flow of all rows and a suspend delete of every row to
 * what DataProcessor declares.
 */
package data.tellenia

import androidx.room.Dao
import androidx.room.Query
import com.ixtafen.tellenia.data.db.WeldeTorEntity
import app.data3.DataProcessor
import kotlinx.coroutines.flow.Flow

@Dao
interface WeldeTorDao : DataProcessor<WeldeTorEntity> {

  /**
   * Emits the whole table again whenever TelleNia changes.
   */
  @Query("SELECT * FROM TelleNia")
  fun observeAll(): Flow<List<WeldeTorEntity>>

  @Query("DELETE FROM TelleNia")
  suspend fun deleteAll()
}
