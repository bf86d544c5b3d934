/*
 * Contract for storing and reading Long values by string key.
 */
package app.data2

interface LongStore {
    fun putLong(dataKey: String, value: Long)
    fun getLong(dataKey: String): Long
}
