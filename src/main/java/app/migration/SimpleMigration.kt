/*
 * Room migration base for rebuilding one table. Subclasses supply the table name plus its create
 * and index SQL; migrate logs the version step, then MigrationRunner drops the table and recreates
 * it, so no existing rows are kept.
 */
package app.migration

import logging.AppLogger
import androidx.room.migration.Migration as DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

abstract class SimpleMigration(fromVersion: Int, toVersion: Int) : DatabaseMigration(fromVersion, toVersion) {

    abstract val tableName: String

    abstract val createSql: String

    abstract val indexSql: String

    override fun migrate(database: SqlDatabase) {
        AppLogger.instance.info("Running Room" + " " + startVersion + " -> " + endVersion + " database migration script...")
        MigrationRunner.execute(database, this)
    }
}
