/*
 * Pairs a link's display label with the URL it points to.
 */
package app.deeplinks

data class Deeplink(val label: String, val url: String)
