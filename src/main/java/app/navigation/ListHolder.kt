/*
 * Holds a top-level read-only string list that is always empty.
 */
package app.navigation

val items: List<String> = emptyList()
