/*
 * Gives SimpleMigration the table name and the SQL that creates the TelleNia table and a unique
 * index on id. Both statements use IF NOT EXISTS, so running them again on a database that already
 * has them changes nothing.
 */
package data.tellenia

import app.migration.SimpleMigration

class TelleNiaMigration(from: Int, to: Int) : SimpleMigration(from, to) {

  /**
   * Declared before the SQL strings, so their templates see this value when they are initialized.
   */
  override val tableName: String = "TelleNia"

  /**
   * Column names, types and nullability must match WeldeTorEntity; only backgroundImageUrl and
   * cardActivationLimit may be null.
   */
  private val createTableSql =
    "CREATE TABLE IF NOT EXISTS `$tableName` (" +
    "`id` TEXT NOT NULL, " +
    "`title` TEXT NOT NULL, " +
    "`details` TEXT NOT NULL, " +
    "`imageUrl` TEXT NOT NULL, " +
    "`backgroundImageUrl` TEXT, " +
    "`termsAndConditions` TEXT NOT NULL, " +
    "`chainIds` TEXT NOT NULL, " +
    "`storeIds` TEXT NOT NULL, " +
    "`requiredStamps` INTEGER NOT NULL, " +
    "`cardActivatedCount` INTEGER NOT NULL, " +
    "`cardActivationLimit` INTEGER, " +
    "`startDate` TEXT NOT NULL, " +
    "`endDate` TEXT NOT NULL, " +
    "`isActive` INTEGER NOT NULL, " +
    "`collectedStamps` INTEGER NOT NULL, " +
    "PRIMARY KEY(`id`))"

  /**
   * Named index_TelleNia_id from tableName.
   */
  private val createIndexSql =
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_${tableName}_id` " +
    "ON `$tableName` (`id`)"

  /**
   * These getters return the strings built when the object was constructed; they do not rebuild
   * them.
   */
  override val createSql: String
    get() = createTableSql

  override val indexSql: String
    get() = createIndexSql
}
