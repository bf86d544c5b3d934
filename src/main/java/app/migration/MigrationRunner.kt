package app.migration

import sqlite.SqlDatabase

object MigrationRunner {

    // Drops the migration's table and runs its statements to recreate it.
    fun execute(database: SqlDatabase, simpleMigrationData: SimpleMigration) {
        // Any existing rows are discarded, so this suits only tables whose data can be rebuilt.
        database.executeSql("DROP TABLE IF EXISTS " + simpleMigrationData.tableName)
        database.executeSql(simpleMigrationData.createSql)
        database.executeSql(simpleMigrationData.indexSql)
    }
}
