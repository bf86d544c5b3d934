/*
 * Priority levels valued 0 to 3, from FIRST_CLASS through POST_AUTH.
 */
package dk.meldenia.coopplus.core.migration

interface MigrationManager {
    enum class Priority(val value: Int) {
        FIRST_CLASS(0),
        PRE_AUTH(1),
        ALL_TIMES(2),
        POST_AUTH(3),
    }
}
