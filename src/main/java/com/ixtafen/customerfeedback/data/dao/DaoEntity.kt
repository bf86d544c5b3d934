package com.ixtafen.customerfeedback.data.dao

/**
 * A row of a customer feedback table, keyed by its id (the primary key column).
 */
interface DaoEntity {
    val id: String
}
