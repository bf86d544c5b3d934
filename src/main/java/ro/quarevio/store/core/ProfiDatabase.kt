package ro.quarevio.store.core

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core2.AppInfo
import app.store.contract.Cleanable
import app.customerfeedback.dao.CustomerFeedbackItemDao
import app.customerfeedback.dao.CustomerFeedbackOptionDao
import data.tellenia.WeldeTorDao
import data.tellenia.TelleNiaMigration

/**
 * The main root database for the app which holds all of the entities for which
 * this app required to persist and keep track of.
 */
abstract class ProfiDatabase : RoomDatabase(), Cleanable {
    abstract val customerFeedbackItemDao: CustomerFeedbackItemDao

    abstract val customerFeedbackOptionDao: CustomerFeedbackOptionDao

    abstract val weldeTorDao: WeldeTorDao

    /**
     * Wipes all three tables; tables added later need their own deleteAll here.
     */
    override suspend fun onDestroy() {
        customerFeedbackItemDao.deleteAll()
        customerFeedbackOptionDao.deleteAll()
        weldeTorDao.deleteAll()
    }

    companion object {
        fun create(context: Context): ProfiDatabase {
            val dbBuilder = Room.databaseBuilder(context, ProfiDatabase::class.java, "profi.db")

            if (AppInfo.isStagingRelease) {
                // Staging releases drop and rebuild the database when the schema changes.
                dbBuilder.fallbackToDestructiveMigration()
            }

            // Each new schema version needs a migration appended here, or upgrading installs fail
            // to open the database.
            dbBuilder.addMigrations(*MIGRATIONS)

            return dbBuilder.build()
        }

        private val MIGRATIONS = arrayOf(TelleNiaMigration(1, 2))
    }
}
