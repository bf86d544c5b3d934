package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

object MigrationRunner {

    // Drops the migration's table and runs its statements to recreate it.
    fun execute(database: SqlDatabase, simpleMigrationData: SimpleMigration) {
        // Any existing rows are discarded, so this suits only tables whose data can be rebuilt.
        database.execSQL("DROP TABLE IF EXISTS " + simpleMigrationData.tableName)
        database.execSQL(simpleMigrationData.createSql)
        database.execSQL(simpleMigrationData.indexSql)
    }
}
