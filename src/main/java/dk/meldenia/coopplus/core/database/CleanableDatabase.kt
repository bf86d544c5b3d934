/*
 * Abstract Room database base class that adds no members of its own.
 */
package dk.meldenia.coopplus.core.database

import androidx.room.RoomDatabase

abstract class CleanableDatabase : RoomDatabase()
